/*
 * Supplies, on each invoke, the on-disk DataStore file named "my_list_prefs.pb", resolved by
 * DataStoreFile.dataStoreFile against the captured application.
 */
package app.datastore;

import app.component.BaseApplication;

import kotlin.jvm.functions.Function0;

import androidx.datastore.DataStoreFile;

public final class PrefsFileLoader implements Function0 {
  public final BaseApplication application;
  
  public PrefsFileLoader(BaseApplication application) {
    this.application = application;
  }
  
  @Override
  public final Object invoke() {
    return DataStoreFile.dataStoreFile(this.application, "my_list_prefs.pb");
  }
}
