/*
 * On each call, returns the current server environment's host URL as a Uri, read through the
 * owning StartViewModel's repository.
 */
package app.start;

import android.net.Uri;

import app.host.config.ServerEnv;

import kotlin.jvm.functions.Function0;

public final class DeepLinkUriProvider implements Function0 {
    public final StartViewModel owner;

    public DeepLinkUriProvider(StartViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The environment is read again on every invoke, so a change shows up on the next call.
        return Uri.parse(((ServerEnv) owner.serverEnvRepository.getServerEnv()).hostEnv.url);
    }
}
