// Stand-in for BadgeView's Badge interface (q.rorbin:badgeview): the calls the app chains.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    Badge setBadgeNumber(int number);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);
}
