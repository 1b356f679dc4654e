// Stand-in for the ad SDK's banner view (plain: it keeps its unit id and draws nothing).
package d.c.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    public String unitId;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(f size) {
    }

    public void a(e_2 request) {
    }
}
