/*
 * Implements FacebookSdk.GraphRequestCreator but declares no members of its own.
 */
package facebook;

import com.facebook.FacebookSdk;

public final class DefaultGraphRequestCreator implements FacebookSdk.GraphRequestCreator
{}
