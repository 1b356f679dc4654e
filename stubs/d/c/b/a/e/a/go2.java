// Stand-in for the ad SDK's request builder: d holds the test devices.
package d.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class go2 {
    public final List<String> d = new ArrayList<String>();
}
