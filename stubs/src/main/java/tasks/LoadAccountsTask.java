// Stand-in for the sign-in SDK's device account loader (the SDK is not served): the SDK's account
// store is absent and the sign-in stand-in never signs anyone in, so the list is empty.
package tasks;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

import accounts.Account;

public final class LoadAccountsTask extends AsyncTask<Void, Void, List<Account>> {
    private final TaskSupport.Callback callback;

    public LoadAccountsTask(TaskSupport.Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Account> doInBackground(Void... voids) {
        return Collections.emptyList();
    }

    @Override
    protected void onPostExecute(List<Account> accounts) {
        callback.onSuccess(accounts);
    }
}
