/*
 * Server side of the settings-manager binder interface. y4 takes an incoming code, reads arguments
 * from parcel in the order the proxy wrote them, calls the matching interface method and writes a
 * no-exception header, then any result, into parcel2. Subclasses such as
 * NoOpMobileAdsSettingManager supply the method bodies. Codes 1 to 18 are handled; any other code
 * returns false.
 */
package ads.settings;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Pf_2;
import com.google.android.gms.internal.ads.Qf_2;
import com.google.android.gms.internal.ads.Y6_2;
import com.google.android.gms.internal.ads.Z6_2;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.le_2;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class MobileAdsSettingManagerStub extends Y6_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean y4(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        le_2 callback;
        DialogContainer closedListener;
        switch (i) {
            case 1:
                startInitialization();
                parcel2.writeNoException();
                break;
            case 2:
                float readFloat = parcel.readFloat();
                Z6_2.b(parcel);
                setAppVolume(readFloat);
                parcel2.writeNoException();
                break;
            case 3:
                String readString = parcel.readString();
                Z6_2.b(parcel);
                setPluginVersion(readString);
                parcel2.writeNoException();
                break;
            case 4:
                boolean videoMuted = Z6_2.f(parcel);
                Z6_2.b(parcel);
                setVideoMuted(videoMuted);
                parcel2.writeNoException();
                break;
            case 5:
                // The wrapper is read before the string, the reverse of case 6, so each case must
                // keep the order its proxy method writes.
                IObjectWrapper handlerWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                Z6_2.b(parcel);
                setAppEventHandler(handlerWrapper, readString2);
                parcel2.writeNoException();
                break;
            case 6:
                String readString3 = parcel.readString();
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                Z6_2.b(parcel);
                setAppContext(contextWrapper, readString3);
                parcel2.writeNoException();
                break;
            case 7:
                float appVolume = getAppVolume();
                // Results follow the no-exception header, in the order the proxy reads the reply.
                parcel2.writeNoException();
                parcel2.writeFloat(appVolume);
                break;
            case 8:
                boolean isAppMuted = isAppMuted();
                parcel2.writeNoException();
                ClassLoader classLoader = Z6_2.a;
                // The boolean is sent as int 1 or 0, the same form cases 4 and 17 read with
                // Z6_2.f.
                parcel2.writeInt(isAppMuted ? 1 : 0);
                break;
            case 9:
                String versionString = getVersionString();
                parcel2.writeNoException();
                parcel2.writeString(versionString);
                break;
            case 10:
                String readString4 = parcel.readString();
                Z6_2.b(parcel);
                setAppIdentifier(readString4);
                parcel2.writeNoException();
                break;
            case 11:
                Qf_2 listener = Pf_2.z4(parcel.readStrongBinder());
                Z6_2.b(parcel);
                setOnAdEventListener(listener);
                parcel2.writeNoException();
                break;
            case 12:
                // A null binder becomes a null callback. Otherwise queryLocalInterface returns an
                // in-process le_2 implementation when one exists, and a je_2 wrapper is built
                // around the binder when none does.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    callback = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    callback = queryLocalInterface instanceof le_2 ? (le_2) queryLocalInterface : new je_2(readStrongBinder);
                }
                Z6_2.b(parcel);
                initialize(callback);
                parcel2.writeNoException();
                break;
            case 13:
                List initializationStatuses = getInitializationStatuses();
                parcel2.writeNoException();
                // Written with writeTypedList so the proxy can rebuild the list with
                // createTypedArrayList.
                parcel2.writeTypedList(initializationStatuses);
                break;
            case 14:
                // Z6_2.a with AppSettingsParcel.CREATOR rebuilds the settings object; the cast
                // relies on that creator's return type.
                AppSettingsParcel settings = (AppSettingsParcel) Z6_2.a(parcel, AppSettingsParcel.CREATOR);
                Z6_2.b(parcel);
                setAppSettings(settings);
                parcel2.writeNoException();
                break;
            case 15:
                reset();
                parcel2.writeNoException();
                break;
            case 16:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 == null) {
                    closedListener = null;
                } else {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // Same pattern as case 12 for the inspector-closed listener: a local
                    // DialogContainer is used directly, and a remote binder is wrapped in
                    // ActivityRetainedComponentBase.
                    closedListener = queryLocalInterface2 instanceof DialogContainer ? (DialogContainer) queryLocalInterface2 : new ActivityRetainedComponentBase(readStrongBinder2);
                }
                Z6_2.b(parcel);
                setAdInspectorClosedListener(closedListener);
                parcel2.writeNoException();
                break;
            case 17:
                boolean appMuted = Z6_2.f(parcel);
                Z6_2.b(parcel);
                setAppMuted(appMuted);
                parcel2.writeNoException();
                break;
            case 18:
                String readString5 = parcel.readString();
                Z6_2.b(parcel);
                setPluginName(readString5);
                parcel2.writeNoException();
                break;
            default:
                // Unknown codes return false and write nothing to the reply.
                return false;
        }
        return true;
    }
}
