/*
 * Declares the four screen callbacks; BillingTool's purchase listener has this type.
 */
package app.listeners;

import app.result.AppResult;

public interface ScreenCallbacks {

    void onStart();

    void onResult(AppResult result);

    void onClear();

    void onRefresh();
}
