/*
 * A no-argument callback whose kind picks the action: hide a sheet on an AuthUiState, or build a
 * DataStore file for the application.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.component.BaseApplication;
import jp.co.ixralia.fril.ui.auth.AuthUiState;

public final class SwitchableLambda implements Function0 {
    public final int kind;
    public final Object handler;

    public SwitchableLambda(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((AuthUiState) handler).getLoadingState$fril().setShowSheet(false);
                return Unit.INSTANCE;
            }
            default:
                // This branch returns the File from dataStoreFile, placed under the datastore
                // folder of the app's files directory, instead of Unit.
                return androidx.datastore.DataStoreFile.dataStoreFile((BaseApplication) handler, "default_add_item.pb");
        }
    }

}
