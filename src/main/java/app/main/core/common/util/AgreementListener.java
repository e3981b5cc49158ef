package app.main.core.common.util;

/** The three answers of the agreement dialog. */
public interface AgreementListener {
    void onAgree();

    void onDisagree();

    void onOnlyWatch();
}
