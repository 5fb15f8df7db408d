/*
 * Ends the app after a refusal. PrivacyDialog posts this task with a two-second delay, and it
 * finishes the dialog's activity and then exits the process.
 */
package com.lt.sdk.basic.activity.privacy;

public final class ExitAppTask implements Runnable {

    public final PrivacyDialog dialog;

    public ExitAppTask(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            dialog.activity.finish();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
