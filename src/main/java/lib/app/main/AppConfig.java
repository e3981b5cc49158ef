package lib.app.main;

public class AppConfig {

    /** The SDK version this app is built on. */
    public static String relyVersion = "1.0.0";
}
