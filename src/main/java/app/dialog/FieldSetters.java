/*
 * Static setters that place the bank repository, server environment header provider and user
 * registry into SelectBankDialogFragment fields. setModel fills masterDataRepository, not a field
 * named model.
 */
package app.dialog;

import app.host.config.ServerEnvHeaderProvider;
import jp.co.ixralia.fril.model.BankRepository;
import user.UserRegistry;

public final class FieldSetters {
    public static void setModel(SelectBankDialogFragment fragment, BankRepository model) {
        fragment.masterDataRepository = model;
    }

    public static void setServerEnvRepository(SelectBankDialogFragment fragment, ServerEnvHeaderProvider serverEnvRepository) {
        fragment.serverEnvRepository = serverEnvRepository;
    }

    public static void setUserRegistry(SelectBankDialogFragment fragment, UserRegistry userRegistry) {
        fragment.userRegistry = userRegistry;
    }
}
