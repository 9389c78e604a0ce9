package com.dalritix.sipakar.android.activities.dashboard;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.auth.UserLoginActivity;
import com.dalritix.sipakar.android.activities.project.ProjectListActivity;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.Static;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@Config(qualifiers = "w360dp-h900dp")
public class ImpActivityTest extends AppTest {

    @Test
    public void dashboardShowsServerProgressAndSatkerNarrowsIt() throws Exception {
        String token = loginAdmin().getToken();
        String a = addProject(token, "Paket Utara", "1", "1");
        String b = addProject(token, "Paket Timur", "2", "3");
        // item 1 "Pembersihan Bahu Jalan" in satker 1, item 3 "Penambalan Lubang Aspal" in satker 2
        String planA = add(token, "perencanaan", "project_id", a, "item_id", "1", "hok", "10", "panjang", "200", "anggaran", "4000000");
        add(token, "realisasi_fisik", "project_id", a, "parent_id", planA, "hok", "4", "panjang", "50");
        add(token, "realisasi_keuangan", "project_id", a, "parent_id", planA, "anggaran", "1000000");
        add(token, "perencanaan", "project_id", b, "item_id", "3", "hok", "5", "panjang", "20", "anggaran", "100");
        new Helper(RuntimeEnvironment.getApplication()).logout();

        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        login.findViewById(R.id.action_sign_in).performClick();
        ImpActivity dashboard = (ImpActivity) next(login);
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        waitUntil(() -> cards(list) == 2 && card(list, "Pembersihan Bahu Jalan") != null);

        View card = card(list, "Pembersihan Bahu Jalan");
        assertEquals("40%", text(card, R.id.progress_hok_label));
        assertEquals("25%", text(card, R.id.progress_panjang_label));
        assertEquals("25%", text(card, R.id.progress_anggaran_label));
        assertEquals("4/\n10", text(card, R.id.hok_detail));
        assertEquals("50/\n200", text(card, R.id.panjang_detail));
        assertEquals("1000000/\n4000000", text(card, R.id.keuangan_detail));
        assertEquals(40f, (float) ReflectionHelpers.getField(card.findViewById(R.id.progress_hok), "percent"), 0f);
        assertEquals(25f, (float) ReflectionHelpers.getField(card.findViewById(R.id.progress_anggaran), "percent"), 0f);

        Spinner satker = dashboard.findViewById(R.id.spinner_satker);
        waitUntil(() -> satker.getAdapter() != null && satker.getAdapter().getCount() == 3);
        satker.setSelection(2);
        Spinner ppk = dashboard.findViewById(R.id.spinner_ppk);
        waitUntil(() -> ppk.getAdapter() != null && ppk.getAdapter().getCount() == 2);
        assertEquals("PPK 2.1 Ruas Timur", ppk.getAdapter().getItem(1).toString());
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.main_swipe);
        settle(); // the new PPK list reloads the dashboard once more
        waitUntil(() -> !swipe.isRefreshing() && cards(list) == 1 && card(list, "Penambalan Lubang Aspal") != null);

        tap(card(list, "Penambalan Lubang Aspal").findViewById(R.id.title));
        Imp2Activity detail = (Imp2Activity) next(dashboard);
        assertEquals("Penambalan Lubang Aspal", detail.getTitle().toString());
        RecyclerView perPpk = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> card(perPpk, "PPK 2.1 Ruas Timur") != null);
        assertEquals("0/\n5", text(card(perPpk, "PPK 2.1 Ruas Timur"), R.id.hok_detail));
    }

    @Test
    public void paketInTheBottomMenuOpensTheProjectList() throws Exception {
        loginAdmin();
        ImpActivity dashboard = start(ImpActivity.class, null);

        dashboard.findViewById(Static.ID_MENU_PAKET).performClick();

        assertEquals(ProjectListActivity.class, next(dashboard).getClass());
    }

    private static String addProject(String token, String name, String satker, String ppk) throws Exception {
        return new ServiceFactory().createService(Api.class).ProjectListAdd(token,
                json("name", name, "satker_id", satker, "ppk_id", ppk)).execute().body().getData().get(0).getId();
    }

    /** Adds a row to project/{table} through the app's Api; returns the server's id of it. */
    private static String add(String token, String table, String... keyValues) throws Exception {
        Api api = new ServiceFactory().createService(Api.class);
        String body = json(keyValues);
        switch (table) {
            case "perencanaan":
                return api.ProjectPerencanaanAdd(token, body).execute().body().getIdOnline();
            case "realisasi_fisik":
                return api.ProjectFisikRealisasiAdd(token, body).execute().body().getIdOnline();
            default:
                return api.ProjectKeuanganRealisasiAdd(token, body).execute().body().getIdOnline();
        }
    }

    private static String json(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return new Gson().toJson(map);
    }

    private static int cards(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown card whose title is the given text, or null. */
    private static View card(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(text(child, R.id.title))) return child;
        }
        return null;
    }

    /** A finger's tap at the middle of the view, through the window (views on top may take it). */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
