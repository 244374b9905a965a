/*
 * Takes a picked timestamp and writes it into the registration form state as the date of the
 * stored user registration information, leaving every other field as it was.
 */
package app.auth.ui;

import app.auth2.UserRegistrationInformation;
import java.util.Date;
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampSelectedCallback implements Function1 {
    public final RakutenMemberInfoViewModel viewModel;

    public TimestampSelectedCallback(RakutenMemberInfoViewModel memberInfoViewModel) {
        viewModel = memberInfoViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a boxed Long; any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        long date = (Long) object;
        RegistrationFormState registrationFormState = this.viewModel.getUiState();
        UserRegistrationInformation masu = registrationFormState.getInformation();
        // Date reads the value as milliseconds since the epoch.
        Date date2 = new Date(date);
        // Copies the information with only the date replaced.
        registrationFormState.setInformation(masu.copy(masu.getOpenId(), masu.getEmail(), date2, masu.getNickname(), masu.getPhoneNumber(), masu.getGender(), masu.getDeliveryInformation(), masu.getMailCampaignRegisterType(), masu.getMailEMagazineRegisterType(), masu.getInviteCode()));
        return Unit.INSTANCE;
    }
}
