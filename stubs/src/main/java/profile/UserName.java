// Stand-in for the sign-in SDK's shown user name (the SDK is not served). Called members only.
package profile;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import accounts.Account;

public final class UserName implements Parcelable {
    private final String firstName;
    private final String lastName;

    public UserName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /** A device account carries only its user id. */
    public static UserName fromAccount(Account account) {
        return new UserName(account.userId, null);
    }

    public String getDisplayName(Context context, String userId) {
        if (firstName == null) {
            return userId;
        }
        return lastName == null ? firstName : firstName + " " + lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstName);
        out.writeString(lastName);
    }

    public static final Creator<UserName> CREATOR = new Creator<UserName>() {
        @Override
        public UserName createFromParcel(Parcel in) {
            return new UserName(in.readString(), in.readString());
        }

        @Override
        public UserName[] newArray(int size) {
            return new UserName[size];
        }
    };
}
