package ad.layout;

import com.google.android.gms.internal.ads.AdBackground;

public final class AdFormatResponse {
    
    /**
     * Only backgroundColor has a default. imageResponse and background start null.
     */
    public String backgroundColor = "FF000000";
    
    public ImageAdResponse imageResponse;
    
    public AdBackground background;
    
}
