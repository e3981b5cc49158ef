package e.b.a.a;

import android.widget.Toast;

import com.raldator.zh.bafenyilib.BFYMethod;

/** Stand-in for the toast utility of the obfuscated utility library (e.b.a.a): a short (a) or long (b) toast. */
public class w {

    public static void a(String text) {
        Toast.makeText(BFYMethod.context(), text, Toast.LENGTH_SHORT).show();
    }

    public static void b(String text) {
        Toast.makeText(BFYMethod.context(), text, Toast.LENGTH_LONG).show();
    }
}
