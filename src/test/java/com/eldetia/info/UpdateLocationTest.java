/*
 * Checks the app's update prompt and its position reports against the test backend's store. The
 * first test checks that an update is offered only once a newer release is published, and that the
 * offer's button saves the package and hands it to the installer. The second test checks that the
 * main screen starts LocationService, which asks for network fixes at the user's interval and
 * sends each fix to the backend.
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.location.LocationService;
import com.eldetia.ui.activity.HelpAty;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.utils.update.UpdateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Store;

/** Update check (UpdateManager) and the position reports of LocationService. */
public class UpdateLocationTest extends AppTest {

    @Test
    public void onlyANewerVersionIsOffered() throws Exception {
        login("13800001131");
        HelpAty a = Robolectric.buildActivity(HelpAty.class).setup().get();
        new UpdateManager(a).checkUpdate();
        // No dialog can be awaited, so the test waits a fixed 1.5 s to give the first check time
        // to answer before it asserts that nothing was shown.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());

        // Publishes release code 2, named 1.1, with its notes. The second check finds it; the
        // first, made before it existed, found nothing.
        backend.store.info.release(2, "1.1", "修复已知问题");
        new UpdateManager(a).checkUpdate();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v1.1", ((TextView) d.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) d.findViewById(R.id.alert_msg)).getText().toString());
        d.findViewById(R.id.alert_pos).performClick(); // 立即更新: the release's package is saved and handed to the installer
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
        // The backend serves a text body in place of a real package, so reading the file back
        // proves the download was written byte for byte.
        assertEquals("app 1.1 (2)\n修复已知问题", new String(Files.readAllBytes(new File(MApplication.downloadDir, "update.apk").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void positionIsReportedAtTheUsersInterval() {
        Store.User u = login("13800001132");
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs onStartCommand, where the service
        // registers its location request.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        LocationManager lm = (LocationManager) MApplication.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPSInterval is in seconds and the request is in milliseconds, so an interval of 30 gives
        // 30000.
        assertEquals(u.GPSInterval * 1000L, shadowOf(lm).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0).getIntervalMillis());

        // The provider must be enabled before simulateLocation hands the fix to the service's
        // listener.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setTime(System.currentTimeMillis());
        l.setLatitude(31.23);
        l.setLongitude(121.47);
        shadowOf(lm).simulateLocation(LocationManager.NETWORK_PROVIDER, l);
        // The list is fetched before the upload lands and is then polled, so the await only passes
        // if this is the store's live list.
        List<Map<String, Object>> reported = backend.store.info.positions(u);
        await(() -> reported.size() == 1);
        assertEquals(31.23, reported.get(0).get("Latitude"));
        assertEquals(121.47, reported.get(0).get("Longitude"));
    }
}
