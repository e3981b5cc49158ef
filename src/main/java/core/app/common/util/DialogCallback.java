package core.app.common.util;

/** The two answers of a confirm dialog. */
public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
