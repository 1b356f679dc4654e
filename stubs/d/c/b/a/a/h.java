// Stand-in for the ad SDK's banner view (plain: it keeps its settings and draws nothing).
package d.c.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    public String unitId;
    public f size;
    public e_2 request;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(f size) {
        this.size = size;
    }

    public void a(e_2 request) {
        this.request = request;
    }
}
