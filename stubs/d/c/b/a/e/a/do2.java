// Stand-in for the ad SDK's built ad request.
package d.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class do2 {
    public final List<String> testDevices;

    public do2(go2 builder) {
        this.testDevices = new ArrayList<String>(builder.d);
    }
}
