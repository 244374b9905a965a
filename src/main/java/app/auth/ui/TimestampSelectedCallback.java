package app.auth.ui;

import app.auth2.UserRegistrationInformation;
import java.util.Date;
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampSelectedCallback implements Function1 {
    public final MemberInfoViewModel viewModel;

    public TimestampSelectedCallback(MemberInfoViewModel memberInfoViewModel) {
        viewModel = memberInfoViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Long of epoch milliseconds; a null unboxes into a
        // NullPointerException.
        long date = (Long) object;
        RegistrationFormState registrationFormState = this.viewModel.uiState;
        UserRegistrationInformation masu = registrationFormState.getInformation();
        Date date2 = new Date(date);
        // Copies the information with only the date replaced.
        registrationFormState.setInformation(UserRegistrationInformation.copyWithDefaults(masu, null, date2, null, null, null, null, null, null, 1019));
        return Unit.INSTANCE;
    }
}
