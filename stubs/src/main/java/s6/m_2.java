package s6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's request configuration (the SDK is not served): the test device
 * ids that ad requests carry. Called members only.
 */
public final class m_2 {
    public final List<String> testDeviceIds;

    public m_2(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
