/*
 * Runs the app's presenters and NetworkCall over real HTTP. LoginPresenter covers the login
 * outcomes, a proxy Call feeds NetworkCall a JSON error reply, and ProjectStaPresenter adds, lists
 * and deletes an STA row. Calls are asynchronous, so the listeners record each callback and the
 * tests wait on those records with waitUntil. The Sta listener throws on every failure callback,
 * so an unexpected failure ends a test at once.
 */
package com.dalritix.sipakar.android.network;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.activities.auth.LoginListener;
import com.dalritix.sipakar.android.activities.auth.LoginPresenter;
import com.dalritix.sipakar.android.activities.project.ProjectStaListener;
import com.dalritix.sipakar.android.activities.project.ProjectStaPresenter;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's presenters and NetworkCall against the backend stand-in, through ServiceFactory. */
public class ServiceFactoryTest extends AppTest {

    /** What a LoginPresenter reported. */
    static class Login implements LoginListener {
        /**
         * body and failure are null until the matching callback runs. done() is true once either
         * one is set.
         */
        DtoUser body;
        String failure;

        @Override
        public void onLoginSucceed(DtoUser body) {
            this.body = body;
        }

        @Override
        public void onLoginFailure(String errMsg, int responseCode) {
            failure = errMsg;
        }

        @Override
        public void onLoginLoading(Boolean isLoading) {
        }

        boolean done() {
            return body != null || failure != null;
        }
    }

    private Login signIn(String username, String password) {
        Login result = new Login();
        // The first argument says whether a connection is available. signIn passes true, and the
        // offline test passes false.
        new LoginPresenter(result).login(true, username, password);
        waitUntil(result::done);
        return result;
    }

    @Test
    public void seededAccountLogsInAndGetsItsToken() {
        Login result = signIn("admin", "admin123");

        // A correct login arrives with isError false and carries the user with its token.
        assertFalse(result.body.isError());
        User user = result.body.getData().get(0);
        assertEquals("admin", user.getUsername());
        assertEquals("ADMIN", user.getAccess());
        assertFalse(user.getToken().isEmpty());
        // The token returned must equal the token now held on the first users row, the admin, so
        // the login stored it.
        assertEquals(user.getToken(), rows("users").get(0).get("token"));
    }

    @Test
    public void wrongPasswordOrNoNetworkComesBackWithAMessage() {
        Login result = signIn("admin", "salah");
        // A wrong password still comes through onLoginSucceed, with isError true and the server's
        // message, not through onLoginFailure.
        assertTrue(result.body.isError());
        assertEquals("Username atau password salah", result.body.getMessage());

        Login offline = new Login();
        new LoginPresenter(offline).login(false, "admin", "admin123");
        // No wait is used here: with false, the test expects the failure to be reported before
        // login returns.
        assertEquals("No internet connection", offline.failure);
    }

    @Test
    public void errorReplyWithAJsonObjectBodyIsReportedAsAFailure() {
        // a server's non-200 reply whose body is the usual {"error":..,"message":..} object
        Call<DtoUser> call = (Call<DtoUser>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> {
                    ((Callback<DtoUser>) args[0]).onResponse((Call<DtoUser>) proxy, Response.error(500,
                            ResponseBody.create(MediaType.get("application/json"), "{\"error\":true,\"message\":\"Gagal\"}")));
                    // Every call on the proxy treats args[0] as the Callback and answers at once
                    // with a 500 error. Only enqueue may be called on it, and failures is filled
                    // before enqueue returns.
                    return null;
                });
        // Each failure is recorded as "message code". The 500 reply with a JSON body must produce
        // exactly one entry, "Something error 500", and onResponse must not run.
        List<String> failures = new ArrayList<>();
        new NetworkCall<>(call).enqueue(true, new ResponseListener<DtoUser>() {
            public void onLoading(boolean isLoading) {
            }

            public void onResponse(DtoUser body) {
            }

            public void onFailure(String message, int code) {
                failures.add(message + " " + code);
            }
        });
        assertEquals(List.of("Something error 500"), failures);
    }

    /** What a ProjectStaPresenter reported. */
    static class Sta implements ProjectStaListener {
        /**
         * One list per kind of success callback. list() relies on the size of lists before its
         * call to find its own reply.
         */
        final List<DtoProjectSta> lists = new ArrayList<>(), adds = new ArrayList<>(), deletes = new ArrayList<>();

        @Override
        public void onProjectStaSucceed(DtoProjectSta body) {
            lists.add(body);
        }

        @Override
        public void onProjectStaFailure(String errMsg, int responseCode) {
            // A failure on any operation throws AssertionError, so a test with no failures
            // expected fails at the first one.
            throw new AssertionError(errMsg);
        }

        @Override
        public void onProjectStaLoading(Boolean isLoading) {
        }

        @Override
        public void onProjectStaDeleteSucceed(DtoProjectSta body) {
            deletes.add(body);
        }

        @Override
        public void onProjectStaDeleteFailure(String errMsg, int responseCode) {
            throw new AssertionError(errMsg);
        }

        @Override
        public void onProjectStaDeleteLoading(Boolean isLoading) {
        }

        @Override
        public void onProjectStaAddSucceed(DtoProjectSta body) {
            adds.add(body);
        }

        @Override
        public void onProjectStaAddFailure(String errMsg, int responseCode) {
            throw new AssertionError(errMsg);
        }

        @Override
        public void onProjectStaAddLoading(Boolean isLoading) {
        }

        /**
         * Lists project projectId with empty filters on page 1. It waits until lists holds one
         * more reply and returns that reply's data. Calls must not overlap, or the index taken
         * before the call could point to another reply.
         */
        List<DtoProjectStaData> list(ProjectStaPresenter presenter, String token, String projectId) {
            int before = lists.size();
            presenter.project_list(true, token, projectId, "", "", "", 1);
            waitUntil(() -> lists.size() > before);
            return lists.get(before).getData();
        }
    }

    @Test
    public void staRowAddedWithTheTokenIsListedThenGoneAfterDelete() {
        // A real login provides the token, so the add and the lists run as the admin.
        String token = signIn("admin", "admin123").body.getData().get(0).getToken();
        Sta sta = new Sta();
        ProjectStaPresenter presenter = new ProjectStaPresenter(sta);

        DtoProjectStaData data = new DtoProjectStaData();
        data.setProject_id("7");
        data.setTitle("STA 0+000");
        data.setKm_start("0");
        data.setKm_end("1");
        // The offline id 3 must come back in idOffline as "3", and idOnline must equal the id of
        // the created row.
        data.setOfflineId(3);
        presenter.add(true, token, data);
        waitUntil(() -> sta.adds.size() == 1);
        DtoProjectSta added = sta.adds.get(0);
        assertFalse(added.getMessage(), added.isError());
        String id = added.getData().get(0).getId();
        assertEquals(id, added.getIdOnline());
        assertEquals("3", added.getIdOffline());

        List<DtoProjectStaData> listed = sta.list(presenter, token, "7");
        assertEquals(1, listed.size());
        assertEquals(id, listed.get(0).getId());
        assertEquals("STA 0+000", listed.get(0).getTitle());
        // Listing project 8 returns nothing, because rows are filtered by project_id.
        assertEquals(0, sta.list(presenter, token, "8").size());
        Map<String, Object> held = rows("project/sta").get(0);
        // user_added is expected to be "1", the id of the admin whose token was used.
        assertEquals("1", held.get("user_added"));

        presenter.delete(true, token, id);
        waitUntil(() -> sta.deletes.size() == 1);
        assertFalse(sta.deletes.get(0).isError());
        // After the delete, a fresh list of project 7 is empty and the stored table is empty too.
        assertEquals(0, sta.list(presenter, token, "7").size());
        assertTrue(rows("project/sta").isEmpty());

        // An unknown token is rejected. The three earlier list() calls left three replies, so this
        // reply is the fourth, at index 3. It comes through the success callback with isError
        // true.
        presenter.project_list(true, "bukan-token", "7", "", "", "", 1);
        waitUntil(() -> sta.lists.size() == 4);
        assertTrue(sta.lists.get(3).isError());
        assertEquals("Token tidak valid, silakan login kembali", sta.lists.get(3).getMessage());
    }
}
