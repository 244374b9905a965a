package ad.layout;

import com.google.android.gms.internal.ads.AdBackground;

public final class AdFormatResponse {
    
    /**
     * Only color has a default. config and background start null.
     */
    public String color = "FF000000";
    
    public ImageAdResponse config;
    
    public AdBackground background;
    
}
