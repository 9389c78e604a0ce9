/*
 * Declares the Retrofit service interface through which the app talks to its backend. Each method
 * maps one relative path to a Call whose response body is converted into the matching Dto type,
 * and no request is made until a caller executes or enqueues that Call. Every method except
 * UserLogin, CheckGoogleAccount, LoginByGoogle and RegisterByGoogle takes a session token, sent
 * either in the URL query or as a multipart part depending on the endpoint. Records mostly follow
 * one shape: an all call lists with q, sort, dir and page, add and edit send a single all_data
 * string, and delete sends an id, sometimes with a parent id.
 */
package com.dalritix.sipakar.android.network;

import com.dalritix.sipakar.android.network.dto.DtoBerita;
import com.dalritix.sipakar.android.network.dto.DtoChart;
import com.dalritix.sipakar.android.network.dto.DtoChartProjectCount;
import com.dalritix.sipakar.android.network.dto.DtoChartProjectFinance;
import com.dalritix.sipakar.android.network.dto.DtoChartProjectProgress;
import com.dalritix.sipakar.android.network.dto.DtoChat;
import com.dalritix.sipakar.android.network.dto.DtoComment;
import com.dalritix.sipakar.android.network.dto.DtoDashboard;
import com.dalritix.sipakar.android.network.dto.DtoKader;
import com.dalritix.sipakar.android.network.dto.DtoKecamatan;
import com.dalritix.sipakar.android.network.dto.DtoKelurahan;
import com.dalritix.sipakar.android.network.dto.DtoKota;
import com.dalritix.sipakar.android.network.dto.DtoMedia;
import com.dalritix.sipakar.android.network.dto.DtoMiscDenahMap;
import com.dalritix.sipakar.android.network.dto.DtoPenyuluh;
import com.dalritix.sipakar.android.network.dto.DtoPost;
import com.dalritix.sipakar.android.network.dto.DtoPostFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectBank;
import com.dalritix.sipakar.android.network.dto.DtoProjectComment;
import com.dalritix.sipakar.android.network.dto.DtoProjectCount;
import com.dalritix.sipakar.android.network.dto.DtoProjectFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectGaji;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectKurvaS;
import com.dalritix.sipakar.android.network.dto.DtoProjectList;
import com.dalritix.sipakar.android.network.dto.DtoProjectNotification;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanArrivalMeeting;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanDebitNote;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanDeviasiMaterial;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanHasilPengukuran;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanSatisfactionNote;
import com.dalritix.sipakar.android.network.dto.DtoProjectPelaksanaanSketsaBukaan;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaan;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanAhsp;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanAhspDetail;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanChecklist;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDed;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetail;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanEvent;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanEventDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanEventFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMember;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanOtherActivity;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanOtherActivityFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProblem;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgress;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanRab;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanResources;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanSpec;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanTransaction;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanTransactionFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectRencanaPelaksanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectTask;
import com.dalritix.sipakar.android.network.dto.DtoProvinsi;
import com.dalritix.sipakar.android.network.dto.DtoProvinsiKota;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBank;
import com.dalritix.sipakar.android.network.dto.DtoReferenceDataBank;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItem;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpk;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProvince;
import com.dalritix.sipakar.android.network.dto.DtoReferenceResources;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSatker;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSta;
import com.dalritix.sipakar.android.network.dto.DtoReferenceTemplate;
import com.dalritix.sipakar.android.network.dto.DtoReferenceUnit;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.network.dto.DtoVideo;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations and reads each Method on
 * its own, so overloads sharing a Java name are unrelated requests and the argument list at the
 * call site picks which one is sent. Paths carry no leading slash, so they resolve under the path
 * of the configured base URL. A bad annotation surfaces as an IllegalArgumentException when the
 * method is first used through the proxy. A returned Call can be executed or enqueued only once;
 * retrying needs clone().
 */
public interface Api {

    @POST("berita/list/all")
    Call<DtoBerita> AllBerita(
            @Query("token") String token,
            @Query("q") String searchvalue
    );

    /**
     * The delete also goes out as an empty-bodied POST with the id in the query. Its response is
     * parsed into the same DtoBerita type as the listing calls, so callers read the outcome from
     * that type rather than from a dedicated result class.
     */
    @POST("berita/list/delete")
    Call<DtoBerita> AllBeritaDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Takes exactly the same token and q arguments as AllBerita; only the path differs, so
     * swapping one call for the other changes which server listing is returned but nothing about
     * how the request is built.
     */
    @POST("berita/list/feed")
    Call<DtoBerita> AllBeritaFeed(
            @Query("token") String token,
            @Query("q") String searchvalue
    );

    /**
     * Mixes a query-string token with multipart body fields. Each String part is turned into a
     * request body by the converter configured on the Retrofit instance, and a null argument is
     * skipped instead of being sent empty. cover and media are plain strings, not
     * MultipartBody.Part, so no file bytes travel in this request; MiscFileUpload is the only
     * method here that sends a file part.
     */
    @Multipart
    @POST("berita/list_post/add")
    Call<DtoBerita> AllBeritaPostAdd(
            @Query("token") String token,
            @Part("data[title]") String title,
            @Part("data[content]") String content,
            @Part("data[cover]") String cover,
            @Part("data[media]") String media
    );

    /**
     * Same parts as AllBeritaPostAdd plus data[id]. Because null parts are dropped, passing a null
     * id still reaches the edit path but without any id part in the body.
     */
    @Multipart
    @POST("berita/list_post/edit")
    Call<DtoBerita> AllBeritaPostEdit(
            @Query("token") String token,
            @Part("data[id]") String id,
            @Part("data[title]") String title,
            @Part("data[content]") String content,
            @Part("data[cover]") String cover,
            @Part("data[media]") String media
    );

    /**
     * Keys the record as berita_id here, not id as the delete call does, so the two parameter
     * names must not be swapped when reusing a value.
     */
    @POST("berita/list/all_share")
    Call<DtoBerita> AllBeritaShare(
            @Query("token") String token,
            @Query("berita_id") String id
    );

    /**
     * Same shape as AllBeritaShare: token and berita_id in the query with an empty POST body; only
     * the final path segment differs.
     */
    @POST("berita/list/all_view")
    Call<DtoBerita> AllBeritaView(
            @Query("token") String token,
            @Query("berita_id") String id
    );

    /**
     * Token-only request; no filter or paging parameter exists, so whatever the server returns for
     * this token is the whole result.
     */
    @POST("misc/chart/all")
    Call<DtoChart> AllChart(
            @Query("token") String token
    );

    /**
     * This overload and the next both post to chat/list/all. This one sends only the token, so no
     * q or page reaches the server; Java picks it whenever a single argument is passed.
     */
    @POST("chat/list/all")
    Call<DtoChat> AllChat(
            @Query("token") String token
    );

    /**
     * Adds q and page to the same path. page is a primitive int, so Retrofit always writes it into
     * the query (page=0 included), whereas a null searchvalue drops q.
     */
    @POST("chat/list/all")
    Call<DtoChat> AllChat(
            @Query("token") String token,
            @Query("q") String searchvalue,
            @Query("page") int page

    );

    /**
     * Deletes by a single id in the query. The overload below shares the name and reaches a
     * different path; Java tells them apart only by argument count, since every parameter is a
     * String.
     */
    @POST("chat/list/delete")
    Call<DtoChat> AllChatDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Chosen when three Strings are passed; sends the sender_id and receiver_id pair to
     * delete_subject instead of one id. Adding a third String parameter to the other overload
     * would make the two signatures clash.
     */
    @POST("chat/list/delete_subject")
    Call<DtoChat> AllChatDelete(
            @Query("token") String token,
            @Query("sender_id") String senderId,
            @Query("receiver_id") String receiverId
    );
    /**
     * Marks by id through set_delivered; the read state has its own call, AllChatRead, so a caller
     * wanting both states sends two separate requests.
     */
    @POST("chat/list/set_delivered")
    Call<DtoChat> AllChatDeliver(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Token-only POST to all_chat; unlike the AllChat overloads it has no search or paging
     * argument at all.
     */
    @POST("chat/list/all_chat")
    Call<DtoChat> AllChatDetail(
            @Query("token") String token
    );

    /**
     * The whole outgoing message is one all_data part. The interface imposes no structure on it,
     * so the caller must build the string in whatever format the server parses.
     */
    @Multipart
    @POST("chat/list_post/add")
    Call<DtoChat> AllChatPostAdd(
            @Query("token") String token,
            @Part("all_data") String data
    );

    /**
     * Same shape as AllChatDeliver (token and id in the query, empty body) but posts to
     * set_readed.
     */
    @POST("chat/list/set_readed")
    Call<DtoChat> AllChatRead(
            @Query("token") String token,
            @Query("id") String id
    );

    @FormUrlEncoded
    @POST("user/login/check_google_account")
    Call<DtoPost> CheckGoogleAccount(
            @Field("data[email]") String email
    );

    /**
     * Lists comments under one berita_id, with optional q. Passing null for either string omits
     * that key from the URL.
     */
    @POST("berita/comment/all")
    Call<DtoComment> AllComment(
            @Query("token") String token,
            @Query("berita_id") String id,
            @Query("q") String searchvalue
    );

    /**
     * Deletes a comment by id through the query; the response type is the same DtoComment used for
     * listing.
     */
    @POST("berita/comment/delete")
    Call<DtoComment> AllCommentDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Sends the target berita_id and the text as multipart parts while the token stays in the
     * query string, the same split as AllBeritaPostAdd.
     */
    @Multipart
    @POST("berita/comment_post/add")
    Call<DtoComment> AllCommentPostAdd(
            @Query("token") String token,
            @Part("data[berita_id]") String id,
            @Part("data[content]") String content
    );

    /**
     * Search plus paging; page is always sent because it is a primitive int, while a null
     * searchvalue drops q.
     */
    @POST("kader/list/all")
    Call<DtoKader> AllKader(
            @Query("token") String token,
            @Query("q") String searchvalue,
            @Query("page") int page
    );

    /**
     * Same delete shape as the berita and media deletes: token and id in the query with an empty
     * POST body.
     */
    @POST("kader/list/delete")
    Call<DtoKader> AllKaderDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Sends only a filename in the query; no file content is part of this request, so the bytes
     * have to reach the server by some other call before the name means anything to it.
     */
    @POST("kader/list/import")
    Call<DtoKader> AllKaderImport(
            @Query("token") String token,
            @Query("filename") String filename
    );

    /**
     * data[file] and data[filename] are both plain strings; like every add in this interface
     * except MiscFileUpload, no binary content is attached.
     */
    @Multipart
    @POST("kader/list_post/add")
    Call<DtoKader> AllKaderPostAdd(
            @Query("token") String token,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Identical to AllKaderPostAdd with data[id] added to name the record being edited.
     */
    @Multipart
    @POST("kader/list_post/edit")
    Call<DtoKader> AllKaderPostEdit(
            @Query("token") String token,
            @Part("data[id]") String id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Filtered by the filter_kota query value taken from the id argument; a null id drops the
     * filter from the URL.
     */
    @POST("reference/ref_kecamatan/all")
    Call<DtoKecamatan> AllKecamatan(
            @Query("token") String token,
            @Query("filter_kota") String id
    );

    /**
     * Same pattern as AllKecamatan, filtered by filter_kecamatan instead.
     */
    @POST("reference/ref_kelurahan/all")
    Call<DtoKelurahan> AllKelurahan(
            @Query("token") String token,
            @Query("filter_kecamatan") String id
    );

    /**
     * Token-only listing; takes no filter argument.
     */
    @POST("reference/ref_kab_kota/all")
    Call<DtoKota> AllKota(
            @Query("token") String token
    );

    /**
     * Search-only listing; unlike AllKader it has no page argument, so no paging value is ever
     * sent.
     */
    @POST("media/list/all")
    Call<DtoMedia> AllMedia(
            @Query("token") String token,
            @Query("q") String searchvalue
    );

    /**
     * Deletes by id in the query, mirroring AllBeritaDelete.
     */
    @POST("media/list/delete")
    Call<DtoMedia> AllMediaDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Same arguments as AllMedia but a different path; only the path separates the two requests.
     */
    @POST("media/list/picker")
    Call<DtoMedia> AllMediaPicker(
            @Query("token") String token,
            @Query("q") String searchvalue
    );

    /**
     * Same five parts as AllKaderPostAdd, posted to the media path and parsed as DtoMedia.
     */
    @Multipart
    @POST("media/list_post/add")
    Call<DtoMedia> AllMediaPostAdd(
            @Query("token") String token,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Edit variant with data[id]; a null id is omitted from the body rather than sent empty.
     */
    @Multipart
    @POST("media/list_post/edit")
    Call<DtoMedia> AllMediaPostEdit(
            @Query("token") String token,
            @Part("data[id]") String id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Same search and paging shape as AllKader, parsed as DtoPenyuluh.
     */
    @POST("penyuluh/list/all")
    Call<DtoPenyuluh> AllPenyuluh(
            @Query("token") String token,
            @Query("q") String searchvalue,
            @Query("page") int page
    );

    /**
     * Delete by id through the query with an empty POST body.
     */
    @POST("penyuluh/list/delete")
    Call<DtoPenyuluh> AllPenyuluhDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Like AllKaderImport, only the filename string is sent; no file content travels with it.
     */
    @POST("penyuluh/list/import")
    Call<DtoPenyuluh> AllPenyuluhImport(
            @Query("token") String token,
            @Query("filename") String filename
    );

    /**
     * Mirrors AllKaderPostAdd part for part, on the penyuluh path.
     */
    @Multipart
    @POST("penyuluh/list_post/add")
    Call<DtoPenyuluh> AllPenyuluhPostAdd(
            @Query("token") String token,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Mirrors AllKaderPostEdit part for part, on the penyuluh path.
     */
    @Multipart
    @POST("penyuluh/list_post/edit")
    Call<DtoPenyuluh> AllPenyuluhPostEdit(
            @Query("token") String token,
            @Part("data[id]") String id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Token-only listing parsed as DtoProvinsi; the all_with_kota call below returns a different
     * DTO from a separate path.
     */
    @POST("reference/ref_province/all")
    Call<DtoProvinsi> AllProvinsi(
            @Query("token") String token
    );

    /**
     * Same input as AllProvinsi but parsed as DtoProvinsiKota.
     */
    @POST("reference/ref_province/all_with_kota")
    Call<DtoProvinsiKota> AllProvinsiKota(
            @Query("token") String token
    );

    /**
     * Token-only listing; its query-token style differs from the multipart-token reference calls
     * further down.
     */
    @POST("reference/template/all")
    Call<DtoReferenceTemplate> AllTemplate(
            @Query("token") String token
    );

    /**
     * Hits the same reference/unit/all path as ReferenceUnitAll, but here the token rides in the
     * URL with an empty body; the two calls differ only in where the token travels.
     */
    @POST("reference/unit/all")
    Call<DtoReferenceUnit> AllUnit(
            @Query("token") String token
    );

    /**
     * Token-only listing parsed as DtoUser, the same type returned by the login calls.
     */
    @POST("reference/user/all")
    Call<DtoUser> AllUser(
            @Query("token") String token
    );

    /**
     * Search plus paging under misc/user rather than reference/user; page is always present in the
     * query.
     */
    @POST("misc/user/all_follower")
    Call<DtoUser> AllUserFollower(
            @Query("token") String token,
            @Query("q") String searchvalue,
            @Query("page") int page
    );

    /**
     * Search-only listing with no page argument, like AllMedia.
     */
    @POST("video/list/all")
    Call<DtoVideo> AllVideo(
            @Query("token") String token,
            @Query("q") String searchvalue
    );

    /**
     * Delete by id in the query.
     */
    @POST("video/list/delete")
    Call<DtoVideo> AllVideoDelete(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * Same part layout as the media and kader adds, parsed as DtoVideo.
     */
    @Multipart
    @POST("video/list_post/add")
    Call<DtoVideo> AllVideoPostAdd(
            @Query("token") String token,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * Edit variant carrying data[id].
     */
    @Multipart
    @POST("video/list_post/edit")
    Call<DtoVideo> AllVideoPostEdit(
            @Query("token") String token,
            @Part("data[id]") String id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[cover]") String cover
    );

    /**
     * A GET has no body, so every filter is a query parameter; each null String is omitted while
     * page always appears. sort and dir are free strings, so the caller must supply values the
     * server recognises.
     */
    @GET("misc/dashboard/all")
    Call<DtoDashboard> DashboardAll(
            @Query("token") String token,
            @Query("satker_id") String satker_id,
            @Query("ppk_id") String ppk_id,
            @Query("type") String type,
            @Query("q") String searchvalue,
            @Query("sort") String sort,
            @Query("dir") String dir,
            @Query("page") int page
    );

    /**
     * Same as DashboardAll plus item_id, sent to the all_v2 path; the argument order differs from
     * DashboardAll only by item_id sitting before q, so positional calls must keep that slot.
     */
    @GET("misc/dashboard/all_v2")
    Call<DtoDashboard> DashboardAll2(
            @Query("token") String token,
            @Query("satker_id") String satker_id,
            @Query("ppk_id") String ppk_id,
            @Query("type") String type,
            @Query("item_id") String item_id,
            @Query("q") String searchvalue,
            @Query("sort") String sort,
            @Query("dir") String dir,
            @Query("page") int page
    );

    /**
     * Token-only GET parsed as DtoChartProjectCount.
     */
    @GET("dashboard/chart/project_count")
    Call<DtoChartProjectCount> DashboardChartProjectCount(
            @Query("token") String token
    );

    /**
     * Token-only GET parsed as DtoChartProjectFinance.
     */
    @GET("dashboard/chart/project_finance")
    Call<DtoChartProjectFinance> DashboardChartProjectFinance(
            @Query("token") String token
    );

    /**
     * project_ids is one String, so Retrofit sends it as a single query value, not repeated keys;
     * several ids must be joined into that one string by the caller in the form the server
     * expects.
     */
    @GET("dashboard/chart/project_progress")
    Call<DtoChartProjectProgress> DashboardChartProjectProgress(
            @Query("token") String token,
            @Query("project_ids") String project_ids
    );

    /**
     * Unlike the query-token calls above, the token here is a multipart part in the body alongside
     * data[project_id].
     */
    @Multipart
    @POST("reference/data_bank/all")
    Call<DtoReferenceDataBank> DataReferenceBankAll(
            @Part("token") String token,
            @Part("data[project_id]") String id
    );

    /**
     * Form-encoded like CheckGoogleAccount, with data[soc_id] as the only field and no token.
     */
    @FormUrlEncoded
    @POST("user/login/login_by_google")
    Call<DtoUser> LoginByGoogle(
            @Field("data[soc_id]") String socid
    );

    /**
     * The token is the body's only part, so a null token leaves the multipart body empty, and
     * OkHttp's multipart builder refuses to build a body with no parts, making the request fail
     * before it is sent.
     */
    @Multipart
    @POST("misc/denah_map/all")
    Call<DtoMiscDenahMap> MiscDenahMapAll(
            @Part("token") String token
    );

    /**
     * Posts fcm_token to misc/fcm/update as multipart parts; UpdateFcmToken further down sends a
     * value of the same name to a different path through the query string.
     */
    @Multipart
    @POST("misc/fcm/update")
    Call<DtoPost> MiscFcmUpdate(
            @Part("token") String token,
            @Part("fcm_token") String fcm_token
    );

    @Multipart
    @POST("misc/file/upload")
    Call<DtoPostFile> MiscFileUpload(
            @Part("token") String key,
            @Part MultipartBody.Part file
    );

    /**
     * The whole assignment record goes in all_data; this interface does not define its format.
     */
    @Multipart
    @POST("project/assign_pekerja_post/add")
    Call<DtoProjectAssignPekerja> ProjectAssignPekerjaAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * The scope travels as separate data[project_id], data[item_id] and data[pekerja_type] parts
     * next to the all_data payload, unlike the single-record add which sends only all_data.
     */
    @Multipart
    @POST("project/assign_pekerja_post/add_bulk")
    Call<DtoProjectAssignPekerja> ProjectAssignPekerjaAddBulk(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[item_id]") String itemId,
            @Part("data[pekerja_type]") String pekerjaType,
            @Part("all_data") String data
    );

    /**
     * Query names keep their bracketed form, and OkHttp percent-encodes the brackets in the URL.
     * favourite is a String, so the flag goes as text and null omits it; page is always sent.
     */
    @GET("project/assign_pekerja/all")
    Call<DtoProjectAssignPekerja> ProjectAssignPekerjaAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("data[item_id]") String itemId,
            @Query("favourite") String favourite,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Project-level deletes like this one send only token and id as parts, with no parent project
     * id.
     */
    @Multipart
    @POST("project/assign_pekerja/delete")
    Call<DtoProjectAssignPekerja> ProjectAssignPekerjaDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Same all_data-only shape as the add; any identifying id has to be inside that string since
     * there is no separate id part.
     */
    @Multipart
    @POST("project/assign_pekerja_post/edit")
    Call<DtoProjectAssignPekerja> ProjectAssignPekerjaEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * All bank record fields travel in the one all_data part.
     */
    @Multipart
    @POST("project/bank_post/add")
    Call<DtoProjectBank> ProjectBankAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Listing with filter_category and favourite in addition to the usual q, sort, dir and page,
     * all as query parameters.
     */
    @GET("project/bank/all")
    Call<DtoProjectBank> ProjectBankAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("filter_category") String filterCategory,
            @Query("favourite") String favourite,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id sent as a multipart part.
     */
    @Multipart
    @POST("project/bank/delete")
    Call<DtoProjectBank> ProjectBankDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with everything inside all_data; parsed as DtoProjectBank.
     */
    @Multipart
    @POST("project/bank_post/edit")
    Call<DtoProjectBank> ProjectBankEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Returns the generic DtoPost rather than DtoProjectComment, so the caller gets only the
     * outcome, not the new comment list.
     */
    @Multipart
    @POST("project/comment_post/add")
    Call<DtoPost> ProjectCommentAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * A list call that sends its paging in multipart parts instead of the query string; the int
     * page part is turned into a body by the configured converter rather than by toString.
     */
    @Multipart
    @POST("project/comment/all")
    Call<DtoProjectComment> ProjectCommentAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Two ProjectCommentTaskAll overloads reach different paths and return different types: this
     * six-argument one posts to comment/all_task and yields DtoProjectTask, while supplying a
     * taskId selects the next overload.
     */
    @Multipart
    @POST("project/comment/all_task")
    Call<DtoProjectTask> ProjectCommentTaskAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Seven-argument overload: adds data[task_id], posts to comment_task/all and yields
     * DtoProjectComment.
     */
    @Multipart
    @POST("project/comment_task/all")
    Call<DtoProjectComment> ProjectCommentTaskAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[task_id]") String taskId,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * File record add; the all_data string is the whole payload.
     */
    @Multipart
    @POST("project/file_post/add")
    Call<DtoProjectFile> ProjectFileAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * GET listing scoped by data[project_id] with the usual paging parameters.
     */
    @GET("project/file/all")
    Call<DtoProjectFile> ProjectFileAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a multipart part.
     */
    @Multipart
    @POST("project/file/delete")
    Call<DtoProjectFile> ProjectFileDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/file_post/edit")
    Call<DtoProjectFile> ProjectFileEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only, parsed as DtoProjectFisikRealisasi.
     */
    @Multipart
    @POST("project/realisasi_fisik_post/add")
    Call<DtoProjectFisikRealisasi> ProjectFisikRealisasiAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Listing narrowed by both project and item ids in the query; a null itemId drops that filter.
     */
    @GET("project/realisasi_fisik/all")
    Call<DtoProjectFisikRealisasi> ProjectFisikRealisasiAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("data[item_id]") String itemId,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/realisasi_fisik/delete")
    Call<DtoProjectFisikRealisasi> ProjectFisikRealisasiDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/realisasi_fisik_post/edit")
    Call<DtoProjectFisikRealisasi> ProjectFisikRealisasiEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only, parsed as DtoProjectGaji.
     */
    @Multipart
    @POST("project/gaji_post/add")
    Call<DtoProjectGaji> ProjectGajiAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Same filter set as ProjectBankAll, differing only in path and DTO.
     */
    @GET("project/gaji/all")
    Call<DtoProjectGaji> ProjectGajiAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("filter_category") String filterCategory,
            @Query("favourite") String favourite,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/gaji/delete")
    Call<DtoProjectGaji> ProjectGajiDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/gaji_post/edit")
    Call<DtoProjectGaji> ProjectGajiEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Sends project_id without the data[...] wrapper to a project_perencanaan path;
     * ProjectPerencanaanGenerateProgress posts data[project_id] to a project_pelaksanaan path with
     * the same last segment, so the two calls cannot stand in for each other.
     */
    @Multipart
    @POST("project_perencanaan/progress/generate_progress_rencana")
    Call<DtoPost> ProjectGenerateRencana(
            @Part("token") String token,
            @Part("project_id") String projectId
    );

    /**
     * Add with all_data only, parsed as DtoProjectKeuanganRealisasi.
     */
    @Multipart
    @POST("project/realisasi_keuangan_post/add")
    Call<DtoProjectKeuanganRealisasi> ProjectKeuanganRealisasiAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Same query layout as ProjectFisikRealisasiAll, on the realisasi_keuangan path.
     */
    @GET("project/realisasi_keuangan/all")
    Call<DtoProjectKeuanganRealisasi> ProjectKeuanganRealisasiAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("data[item_id]") String itemId,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/realisasi_keuangan/delete")
    Call<DtoProjectKeuanganRealisasi> ProjectKeuanganRealisasiDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/realisasi_keuangan_post/edit")
    Call<DtoProjectKeuanganRealisasi> ProjectKeuanganRealisasiEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Like ProjectGenerateRencana, the project id part is named plain project_id, not
     * data[project_id]; there are no paging parts.
     */
    @Multipart
    @POST("project_perencanaan/kurva_s/all")
    Call<DtoProjectKurvaS> ProjectKurvaSAll(
            @Part("token") String token,
            @Part("project_id") String projectId
    );

    /**
     * Creates a project from one all_data string.
     */
    @Multipart
    @POST("project/list_post/add")
    Call<DtoProjectList> ProjectListAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Same filter parameters as DashboardAll, but on project/list/all and parsed as
     * DtoProjectList.
     */
    @GET("project/list/all")
    Call<DtoProjectList> ProjectListAll(
            @Query("token") String token,
            @Query("satker_id") String satker_id,
            @Query("ppk_id") String ppk_id,
            @Query("type") String type,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/list/delete")
    Call<DtoProjectList> ProjectListDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/list_post/edit")
    Call<DtoProjectList> ProjectListEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * A GET that returns only the generic DtoPost; besides the token it sends just the project id,
     * so the request carries no explicit on or off value.
     */
    @GET("project/list/favourite")
    Call<DtoPost> ProjectListFavourite(
            @Query("token") String token,
            @Query("data[project_id]") String projectId
    );

    @Multipart
    @POST("project_perencanaan/notification/all")
    Call<DtoProjectNotification> ProjectNotificationAll(
            @Part("token") String token,
            @Part("project_id") String projectId,
            @Query("page") int page
    );

    /**
     * Add with all_data only, parsed as DtoProjectPekerja.
     */
    @Multipart
    @POST("project/pekerja_post/add")
    Call<DtoProjectPekerja> ProjectPekerjaAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * GET listing scoped by project with the usual paging parameters.
     */
    @GET("project/pekerja/all")
    Call<DtoProjectPekerja> ProjectPekerjaAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/pekerja/delete")
    Call<DtoProjectPekerja> ProjectPekerjaDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/pekerja_post/edit")
    Call<DtoProjectPekerja> ProjectPekerjaEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * file_ktp is a String part, not a MultipartBody.Part, so this request carries no image bytes
     * despite the upload_foto path.
     */
    @Multipart
    @POST("project/pekerja_post/upload_foto")
    Call<DtoProjectPekerja> ProjectPekerjaUploadFoto(
            @Part("token") String token,
            @Part("id") String id,
            @Part("file_ktp") String file_ktp
    );

    /**
     * Posts under project_perencanaan/, whereas the debit note and later Pelaksanaan calls use
     * project_pelaksanaan/.
     */
    @Multipart
    @POST("project_perencanaan/arrival_meeting_post/add")
    Call<DtoProjectPelaksanaanArrivalMeeting> ProjectPelaksanaanArrivalMeetingAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task ids, all as multipart parts.
     */
    @Multipart
    @POST("project_perencanaan/arrival_meeting/all")
    Call<DtoProjectPelaksanaanArrivalMeeting> ProjectPelaksanaanArrivalMeetingAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Scoped deletes like this send data[project_id] beside the id, unlike the project/... deletes
     * that send the id alone.
     */
    @Multipart
    @POST("project_perencanaan/arrival_meeting/delete")
    Call<DtoProjectPelaksanaanArrivalMeeting> ProjectPelaksanaanArrivalMeetingDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only, on the project_perencanaan path.
     */
    @Multipart
    @POST("project_perencanaan/arrival_meeting_post/edit")
    Call<DtoProjectPelaksanaanArrivalMeeting> ProjectPelaksanaanArrivalMeetingEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Count request for one project; parsed as DtoProjectCount, the same type as the perencanaan
     * and rencana pelaksanaan counts.
     */
    @Multipart
    @POST("project_pelaksanaan/count/all")
    Call<DtoProjectCount> ProjectPelaksanaanCOuntAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/debit_note_post/add")
    Call<DtoProjectPelaksanaanDebitNote> ProjectPelaksanaanDebitNoteAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task, as parts.
     */
    @Multipart
    @POST("project_pelaksanaan/debit_note/all")
    Call<DtoProjectPelaksanaanDebitNote> ProjectPelaksanaanDebitNoteAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/debit_note/delete")
    Call<DtoProjectPelaksanaanDebitNote> ProjectPelaksanaanDebitNoteDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/debit_note_post/edit")
    Call<DtoProjectPelaksanaanDebitNote> ProjectPelaksanaanDebitNoteEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Takes only the project id; no search or paging parts are sent.
     */
    @Multipart
    @POST("project_pelaksanaan/deviasi_material/all")
    Call<DtoProjectPelaksanaanDeviasiMaterial> ProjectPelaksanaanDeviasiMaterialAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/doc_post/add")
    Call<DtoProjectPelaksanaanDoc> ProjectPelaksanaanDocAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/doc/all")
    Call<DtoProjectPelaksanaanDoc> ProjectPelaksanaanDocAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/doc/delete")
    Call<DtoProjectPelaksanaanDoc> ProjectPelaksanaanDocDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/doc_post/edit")
    Call<DtoProjectPelaksanaanDoc> ProjectPelaksanaanDocEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only; the Java parameter is named data but the part is all_data.
     */
    @Multipart
    @POST("project_pelaksanaan/hasil_pengukuran_post/add")
    Call<DtoProjectPelaksanaanHasilPengukuran> ProjectPelaksanaanHasilPengukuranAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/hasil_pengukuran/all")
    Call<DtoProjectPelaksanaanHasilPengukuran> ProjectPelaksanaanHasilPengukuranAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/hasil_pengukuran/delete")
    Call<DtoProjectPelaksanaanHasilPengukuran> ProjectPelaksanaanHasilPengukuranDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/hasil_pengukuran_post/edit")
    Call<DtoProjectPelaksanaanHasilPengukuran> ProjectPelaksanaanHasilPengukuranEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Parsed as DtoProjectPerencanaanResources, the same type the perencanaan resource calls use,
     * so both screens can read the result the same way.
     */
    @Multipart
    @POST("project_pelaksanaan/project_material_post/add")
    Call<DtoProjectPerencanaanResources> ProjectPelaksanaanMaterialAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing with no task_id part, unlike most project_pelaksanaan listings.
     */
    @Multipart
    @POST("project_pelaksanaan/project_material/all")
    Call<DtoProjectPerencanaanResources> ProjectPelaksanaanMaterialAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/project_material/delete")
    Call<DtoProjectPerencanaanResources> ProjectPelaksanaanMaterialDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/project_material_post/edit")
    Call<DtoProjectPerencanaanResources> ProjectPelaksanaanMaterialEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/satisfaction_note_post/add")
    Call<DtoProjectPelaksanaanSatisfactionNote> ProjectPelaksanaanSatisfactionNoteAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/satisfaction_note/all")
    Call<DtoProjectPelaksanaanSatisfactionNote> ProjectPelaksanaanSatisfactionNoteAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/satisfaction_note/delete")
    Call<DtoProjectPelaksanaanSatisfactionNote> ProjectPelaksanaanSatisfactionNoteDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/satisfaction_note_post/edit")
    Call<DtoProjectPelaksanaanSatisfactionNote> ProjectPelaksanaanSatisfactionNoteEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/sketsa_bukaan_post/add")
    Call<DtoProjectPelaksanaanSketsaBukaan> ProjectPelaksanaanSketsaBukaanAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/sketsa_bukaan/all")
    Call<DtoProjectPelaksanaanSketsaBukaan> ProjectPelaksanaanSketsaBukaanAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/sketsa_bukaan/delete")
    Call<DtoProjectPelaksanaanSketsaBukaan> ProjectPelaksanaanSketsaBukaanDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/sketsa_bukaan_post/edit")
    Call<DtoProjectPelaksanaanSketsaBukaan> ProjectPelaksanaanSketsaBukaanEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Posts to project/perencanaan_post/add, not a project_perencanaan/ path.
     */
    @Multipart
    @POST("project/perencanaan_post/add")
    Call<DtoProjectPerencanaan> ProjectPerencanaanAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/ahsp_post/add")
    Call<DtoProjectPerencanaanAhsp> ProjectPerencanaanAhspAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Two-argument overload: posts to project/ahsp/all with no search or paging parts.
     */
    @Multipart
    @POST("project/ahsp/all")
    Call<DtoProjectPerencanaanAhsp> ProjectPerencanaanAhspAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Six-argument overload: posts to project_perencanaan/ahsp/all and adds q, sort, dir and page;
     * Java chooses between the two overloads by argument count alone.
     */
    @Multipart
    @POST("project_perencanaan/ahsp/all")
    Call<DtoProjectPerencanaanAhsp> ProjectPerencanaanAhspAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Detail listing scoped by both project and ahsp ids, without paging.
     */
    @Multipart
    @POST("project_perencanaan/ahsp_detail/all")
    Call<DtoProjectPerencanaanAhspDetail> ProjectPerencanaanAhspAllDetail(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[ahsp_id]") String ahspId
    );

    /**
     * Sends every detail row in one all_data string and returns only a DtoPost result.
     */
    @Multipart
    @POST("project_perencanaan/ahsp_detail_post/bulk_save")
    Call<DtoPost> ProjectPerencanaanAhspAllDetailBulkSave(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Links data[uca_id] to a task within a project; all three ids are plain strings and any null
     * one is left out.
     */
    @Multipart
    @POST("project/ahsp_post/assign")
    Call<DtoPost> ProjectPerencanaanAhspAssign(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[task_id]") String taskId,
            @Part("data[uca_id]") String ucaId
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/ahsp/delete")
    Call<DtoProjectPerencanaanAhsp> ProjectPerencanaanAhspDelete(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/ahsp_post/edit")
    Call<DtoProjectPerencanaanAhsp> ProjectPerencanaanAhspEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * data[lumpsum] is sent as a String, so number formatting is up to the caller.
     */
    @Multipart
    @POST("project/ahsp_post/lumpsum")
    Call<DtoPost> ProjectPerencanaanAhspLumpsum(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[task_id]") String taskId,
            @Part("data[lumpsum]") String lumpsum
    );

    /**
     * Same filter set as ProjectBankAll, on the perencanaan path.
     */
    @GET("project/perencanaan/all")
    Call<DtoProjectPerencanaan> ProjectPerencanaanAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("filter_category") String filterCategory,
            @Query("favourite") String favourite,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Count request for one project, parsed as DtoProjectCount.
     */
    @Multipart
    @POST("project_perencanaan/count/all")
    Call<DtoProjectCount> ProjectPerencanaanCOuntAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * This overload and the next post to the same path, but the server receives different part
     * names: one all_data part here versus separate data[...] fields there.
     */
    @Multipart
    @POST("project_perencanaan/checklist_post/add")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Field-by-field overload; chosen when eight arguments are passed. file and filename are
     * strings, so no bytes are attached.
     */
    @Multipart
    @POST("project_perencanaan/checklist_post/add")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistAdd(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[notes]") String notes
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/checklist/all")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/checklist/delete")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * all_data-only edit, paired with the field-by-field overload on the same path.
     */
    @Multipart
    @POST("project_perencanaan/checklist_post/edit")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Field-by-field edit; identical to the field add overload except for the added data[id],
     * which sits second after data[project_id].
     */
    @Multipart
    @POST("project_perencanaan/checklist_post/edit")
    Call<DtoProjectPerencanaanChecklist> ProjectPerencanaanChecklistEdit(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[id]") String id,
            @Part("data[task_id]") String task_id,
            @Part("data[title]") String title,
            @Part("data[file]") String file,
            @Part("data[filename]") String filename,
            @Part("data[notes]") String notes
    );

    /**
     * Sends only the project id and returns a DtoProjectTask.
     */
    @Multipart
    @POST("project/task/copy_estimasi")
    Call<DtoProjectTask> ProjectPerencanaanCopyEstimasi(
            @Part("token") String token,
            @Part("data[project_id]") String project_id
    );

    /**
     * Same shape as ProjectPerencanaanCopyEstimasi, differing only in the path.
     */
    @Multipart
    @POST("project/task/copy_perencanaan")
    Call<DtoProjectTask> ProjectPerencanaanCopyPerencanaan(
            @Part("token") String token,
            @Part("data[project_id]") String project_id
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/ded_post/add")
    Call<DtoProjectPerencanaanDed> ProjectPerencanaanDedAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/ded/all")
    Call<DtoProjectPerencanaanDed> ProjectPerencanaanDedAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/ded/delete")
    Call<DtoProjectPerencanaanDed> ProjectPerencanaanDedDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/ded_post/edit")
    Call<DtoProjectPerencanaanDed> ProjectPerencanaanDedEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Project-level delete: sends the id alone, with no project id part.
     */
    @Multipart
    @POST("project/perencanaan/delete")
    Call<DtoProjectPerencanaan> ProjectPerencanaanDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project/perencanaan_detail_post/add")
    Call<DtoProjectPerencanaanDetail> ProjectPerencanaanDetailAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * GET listing scoped by project and item ids in the query.
     */
    @GET("project/perencanaan_detail/all")
    Call<DtoProjectPerencanaanDetail> ProjectPerencanaanDetailAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("data[item_id]") String itemId,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/perencanaan_detail/delete")
    Call<DtoProjectPerencanaanDetail> ProjectPerencanaanDetailDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/perencanaan_detail_post/edit")
    Call<DtoProjectPerencanaanDetail> ProjectPerencanaanDetailEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/doc_post/add")
    Call<DtoProjectPerencanaanDoc> ProjectPerencanaanDocAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/doc/all")
    Call<DtoProjectPerencanaanDoc> ProjectPerencanaanDocAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/doc/delete")
    Call<DtoProjectPerencanaanDoc> ProjectPerencanaanDocDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/doc_post/edit")
    Call<DtoProjectPerencanaanDoc> ProjectPerencanaanDocEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Edit with all_data only, under project/perencanaan_post.
     */
    @Multipart
    @POST("project/perencanaan_post/edit")
    Call<DtoProjectPerencanaan> ProjectPerencanaanEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_post/add")
    Call<DtoProjectPerencanaanEvent> ProjectPerencanaanEventAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/event/all")
    Call<DtoProjectPerencanaanEvent> ProjectPerencanaanEventAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/event/delete")
    Call<DtoProjectPerencanaanEvent> ProjectPerencanaanEventDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_doc_post/add")
    Call<DtoProjectPerencanaanEventDoc> ProjectPerencanaanEventDocAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Scoped by data[event_id] instead of a project or task id.
     */
    @Multipart
    @POST("project_perencanaan/event_doc/all")
    Call<DtoProjectPerencanaanEventDoc> ProjectPerencanaanEventDocAll(
            @Part("token") String token,
            @Part("data[event_id]") String event_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the event id with the record id.
     */
    @Multipart
    @POST("project_perencanaan/event_doc/delete")
    Call<DtoProjectPerencanaanEventDoc> ProjectPerencanaanEventDocDelete(
            @Part("token") String token,
            @Part("data[event_id]") String event_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_doc_post/edit")
    Call<DtoProjectPerencanaanEventDoc> ProjectPerencanaanEventDocEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_post/edit")
    Call<DtoProjectPerencanaanEvent> ProjectPerencanaanEventEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_file_post/add")
    Call<DtoProjectPerencanaanEventFile> ProjectPerencanaanEventFileAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Scoped by event id like the event doc listing.
     */
    @Multipart
    @POST("project_perencanaan/event_file/all")
    Call<DtoProjectPerencanaanEventFile> ProjectPerencanaanEventFileAll(
            @Part("token") String token,
            @Part("data[event_id]") String event_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the event id with the record id.
     */
    @Multipart
    @POST("project_perencanaan/event_file/delete")
    Call<DtoProjectPerencanaanEventFile> ProjectPerencanaanEventFileDelete(
            @Part("token") String token,
            @Part("data[event_id]") String event_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/event_file_post/edit")
    Call<DtoProjectPerencanaanEventFile> ProjectPerencanaanEventFileEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/file_post/add")
    Call<DtoProjectPerencanaanFile> ProjectPerencanaanFileAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/file/all")
    Call<DtoProjectPerencanaanFile> ProjectPerencanaanFileAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/file/delete")
    Call<DtoProjectPerencanaanFile> ProjectPerencanaanFileDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/file_post/edit")
    Call<DtoProjectPerencanaanFile> ProjectPerencanaanFileEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Sends only data[project_id] and returns a generic DtoPost.
     */
    @Multipart
    @POST("project_pelaksanaan/progress/generate_flag")
    Call<DtoPost> ProjectPerencanaanGenerateFlag(
            @Part("token") String token,
            @Part("data[project_id]") String project_id
    );

    /**
     * Same shape as ProjectPerencanaanGenerateFlag but on the generate_progress_rencana path.
     */
    @Multipart
    @POST("project_pelaksanaan/progress/generate_progress_rencana")
    Call<DtoPost> ProjectPerencanaanGenerateProgress(
            @Part("token") String token,
            @Part("data[project_id]") String project_id
    );

    /**
     * Sends a project id and a template id as parts and returns only DtoPost.
     */
    @Multipart
    @POST("project/task/import_item")
    Call<DtoPost> ProjectPerencanaanImportItem(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[template_id]") String template_id
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/member_post/add")
    Call<DtoProjectPerencanaanMember> ProjectPerencanaanMemberAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing without a task part.
     */
    @Multipart
    @POST("project_perencanaan/member/all")
    Call<DtoProjectPerencanaanMember> ProjectPerencanaanMemberAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/member/delete")
    Call<DtoProjectPerencanaanMember> ProjectPerencanaanMemberDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Sends project_id without the data[...] wrapper and has q and page but no sort or dir parts.
     */
    @Multipart
    @POST("project_perencanaan/member_post/all_users")
    Call<DtoProjectPerencanaanMember> ProjectPerencanaanMemberPostAllUsers(
            @Part("token") String token,
            @Part("project_id") String projectId,
            @Part("q") String searchvalue,
            @Part("page") int page
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_post/add")
    Call<DtoProjectPerencanaanOtherActivity> ProjectPerencanaanOtherActivityAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity/all")
    Call<DtoProjectPerencanaanOtherActivity> ProjectPerencanaanOtherActivityAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity/delete")
    Call<DtoProjectPerencanaanOtherActivity> ProjectPerencanaanOtherActivityDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_post/edit")
    Call<DtoProjectPerencanaanOtherActivity> ProjectPerencanaanOtherActivityEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_file_post/add")
    Call<DtoProjectPerencanaanOtherActivityFile> ProjectPerencanaanOtherActivityFileAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Scoped by data[journey_id] rather than a project id.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_file/all")
    Call<DtoProjectPerencanaanOtherActivityFile> ProjectPerencanaanOtherActivityFileAll(
            @Part("token") String token,
            @Part("data[journey_id]") String journey_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the journey id with the record id.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_file/delete")
    Call<DtoProjectPerencanaanOtherActivityFile> ProjectPerencanaanOtherActivityFileDelete(
            @Part("token") String token,
            @Part("data[journey_id]") String journey_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/other_activity_file_post/edit")
    Call<DtoProjectPerencanaanOtherActivityFile> ProjectPerencanaanOtherActivityFileEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/problem_post/add")
    Call<DtoProjectPerencanaanProblem> ProjectPerencanaanProblemAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/problem/all")
    Call<DtoProjectPerencanaanProblem> ProjectPerencanaanProblemAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/problem/delete")
    Call<DtoProjectPerencanaanProblem> ProjectPerencanaanProblemDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/problem_post/edit")
    Call<DtoProjectPerencanaanProblem> ProjectPerencanaanProblemEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Posts all_data under project_perencanaan/, while the WithStack variant below posts separate
     * fields under project_pelaksanaan/.
     */
    @Multipart
    @POST("project_perencanaan/progress_post/add")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Every field is a separate part; date and value are Strings, so their format is the caller's
     * job, and any null one is left out.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_post/add")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressAddWithStack(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[task_id]") String taskId,
            @Part("data[input_type]") String inputType,
            @Part("data[input_stack]") String inputStack,
            @Part("data[date]") String date,
            @Part("data[value]") String value,
            @Part("data[notes]") String notes
    );

    /**
     * Paged listing under project_pelaksanaan/, scoped by project and task.
     */
    @Multipart
    @POST("project_pelaksanaan/progress/all")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/progress/delete")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Posts to the same path with the same parts as ProjectPerencanaanProgressDocEdit, so the two
     * send identical requests.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_doc_post/edit")
    Call<DtoProjectPerencanaanProgressDoc> ProjectPerencanaanProgressDoc(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_doc_post/add")
    Call<DtoProjectPerencanaanProgressDoc> ProjectPerencanaanProgressDocAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Scoped by data[progress_id].
     */
    @Multipart
    @POST("project_pelaksanaan/progress_doc/all")
    Call<DtoProjectPerencanaanProgressDoc> ProjectPerencanaanProgressDocAll(
            @Part("token") String token,
            @Part("data[progress_id]") String progress_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the progress id with the record id.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_doc/delete")
    Call<DtoProjectPerencanaanProgressDoc> ProjectPerencanaanProgressDocDelete(
            @Part("token") String token,
            @Part("data[progress_id]") String progress_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_doc_post/edit")
    Call<DtoProjectPerencanaanProgressDoc> ProjectPerencanaanProgressDocEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * all_data edit under project_perencanaan/, paired with the field-by-field WithStack edit
     * under project_pelaksanaan/.
     */
    @Multipart
    @POST("project_perencanaan/progress_post/edit")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Same parts as the WithStack add plus data[id], placed between project and task ids.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_post/edit")
    Call<DtoProjectPerencanaanProgress> ProjectPerencanaanProgressEditWithStack(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[id]") String id,
            @Part("data[task_id]") String taskId,
            @Part("data[input_type]") String inputType,
            @Part("data[input_stack]") String inputStack,
            @Part("data[date]") String date,
            @Part("data[value]") String value,
            @Part("data[notes]") String notes
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_file_post/add")
    Call<DtoProjectPerencanaanProgressFile> ProjectPerencanaanProgressFileAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Scoped by data[progress_id].
     */
    @Multipart
    @POST("project_pelaksanaan/progress_file/all")
    Call<DtoProjectPerencanaanProgressFile> ProjectPerencanaanProgressFileAll(
            @Part("token") String token,
            @Part("data[progress_id]") String progress_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the progress id with the record id.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_file/delete")
    Call<DtoProjectPerencanaanProgressFile> ProjectPerencanaanProgressFileDelete(
            @Part("token") String token,
            @Part("data[progress_id]") String progress_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/progress_file_post/edit")
    Call<DtoProjectPerencanaanProgressFile> ProjectPerencanaanProgressFileEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Project id only, with no paging parts.
     */
    @Multipart
    @POST("project/rab/all")
    Call<DtoProjectPerencanaanRab> ProjectPerencanaanRabAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/resources_post/add")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing with an extra filter_type part; a null filtertype omits it.
     */
    @Multipart
    @POST("project_perencanaan/resources/all")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("filter_type") String filtertype,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Same filter as the paged call but with no task, search or paging parts.
     */
    @Multipart
    @POST("project_perencanaan/resources/all_no_pagination")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesAllNoPagination(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("filter_type") String filtertype
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/resources/delete")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/resources_post/edit")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Uses the project_resources path instead of resources, yet still parses into
     * DtoProjectPerencanaanResources.
     */
    @Multipart
    @POST("project_perencanaan/project_resources_post/add")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesNonAHSPAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Same parts as ProjectPerencanaanResourcesAll on the project_resources path.
     */
    @Multipart
    @POST("project_perencanaan/project_resources/all")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesNonAHSPAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("filter_type") String filtertype,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/project_resources/delete")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesNonAHSPDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/project_resources_post/edit")
    Call<DtoProjectPerencanaanResources> ProjectPerencanaanResourcesNonAHSPEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Schedule calls return DtoProjectTask rather than a schedule-specific DTO.
     */
    @Multipart
    @POST("project_perencanaan/schedule_post/add")
    Call<DtoProjectTask> ProjectPerencanaanScheduleAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing without a task part.
     */
    @Multipart
    @POST("project_perencanaan/schedule/all")
    Call<DtoProjectTask> ProjectPerencanaanScheduleAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/schedule/delete")
    Call<DtoProjectTask> ProjectPerencanaanScheduleDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/schedule_post/edit")
    Call<DtoProjectTask> ProjectPerencanaanScheduleEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/spec_post/add")
    Call<DtoProjectPerencanaanSpec> ProjectPerencanaanSpecAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_perencanaan/spec/all")
    Call<DtoProjectPerencanaanSpec> ProjectPerencanaanSpecAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_perencanaan/spec/delete")
    Call<DtoProjectPerencanaanSpec> ProjectPerencanaanSpecDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_perencanaan/spec_post/edit")
    Call<DtoProjectPerencanaanSpec> ProjectPerencanaanSpecEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_post/add")
    Call<DtoProjectPerencanaanTransaction> ProjectPerencanaanTransactionAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Adds data[type] and data[funding] filters; each null one is dropped from the body.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction/all")
    Call<DtoProjectPerencanaanTransaction> ProjectPerencanaanTransactionAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("data[type]") String type,
            @Part("data[funding]") String funding,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction/delete")
    Call<DtoProjectPerencanaanTransaction> ProjectPerencanaanTransactionDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_post/edit")
    Call<DtoProjectPerencanaanTransaction> ProjectPerencanaanTransactionEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_file_post/add")
    Call<DtoProjectPerencanaanTransactionFile> ProjectPerencanaanTransactionFileAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Scoped by data[transaction_id].
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_file/all")
    Call<DtoProjectPerencanaanTransactionFile> ProjectPerencanaanTransactionFileAll(
            @Part("token") String token,
            @Part("data[transaction_id]") String transaction_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete pairs the transaction id with the record id.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_file/delete")
    Call<DtoProjectPerencanaanTransactionFile> ProjectPerencanaanTransactionFileDelete(
            @Part("token") String token,
            @Part("data[transaction_id]") String transaction_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_pelaksanaan/transaction_file_post/edit")
    Call<DtoProjectPerencanaanTransactionFile> ProjectPerencanaanTransactionFileEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project/presensi_post/add")
    Call<DtoProjectPresensi> ProjectPresensiAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Scope and date go as separate parts next to the all_data payload, like
     * ProjectAssignPekerjaAddBulk; date is a String in whatever format the server expects.
     */
    @Multipart
    @POST("project/presensi_post/add_bulk")
    Call<DtoProjectPresensi> ProjectPresensiAddBulk(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[item_id]") String item_id,
            @Part("data[date]") String date,
            @Part("all_data") String data
    );

    /**
     * GET listing narrowed by project, item and date in the query.
     */
    @GET("project/presensi/all")
    Call<DtoProjectPresensi> ProjectPresensiAll(
            @Query("token") String token,
            @Query("data[project_id]") String project_id,
            @Query("data[item_id]") String item_id,
            @Query("data[date]") String date,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/presensi/delete")
    Call<DtoProjectPresensi> ProjectPresensiDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Java parameter is named key but the part is sent as token.
     */
    @Multipart
    @POST("project/presensi_post/edit")
    Call<DtoProjectPresensi> ProjectPresensiEdit(
            @Part("token") String key,
            @Part("all_data") String data
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project/presensi_file_post/add")
    Call<DtoProjectPresensiFile> ProjectPresensiFileAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Same query layout as ProjectPresensiAll on the presensi_file path.
     */
    @GET("project/presensi_file/all")
    Call<DtoProjectPresensiFile> ProjectPresensiFileAll(
            @Query("token") String token,
            @Query("data[project_id]") String project_id,
            @Query("data[item_id]") String item_id,
            @Query("data[date]") String date,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/presensi_file/delete")
    Call<DtoProjectPresensiFile> ProjectPresensiFileDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/presensi_file_post/edit")
    Call<DtoProjectPresensiFile> ProjectPresensiFileEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * Same filter set as ProjectBankAll, on the realisasi path.
     */
    @GET("project/realisasi/all")
    Call<DtoProjectRealisasi> ProjectRealisasiAll(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("filter_category") String filterCategory,
            @Query("favourite") String favourite,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Project-wide count, parsed as DtoProjectCount.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/count/all")
    Call<DtoProjectCount> ProjectRencanaPelaksanaanCOuntAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Adds data[task_id] to narrow the count to one task.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/count/all_task")
    Call<DtoProjectCount> ProjectRencanaPelaksanaanCOuntAllTask(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[task_id]") String taskId
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/doc_post/add")
    Call<DtoProjectRencanaPelaksanaanDoc> ProjectRencanaPelaksanaanDocAdd(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Paged listing scoped by project and task.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/doc/all")
    Call<DtoProjectRencanaPelaksanaanDoc> ProjectRencanaPelaksanaanDocAll(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[task_id]") String task_id,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Delete with project id and record id.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/doc/delete")
    Call<DtoProjectRencanaPelaksanaanDoc> ProjectRencanaPelaksanaanDocDelete(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project_rencana_pelaksanaan/doc_post/edit")
    Call<DtoProjectRencanaPelaksanaanDoc> ProjectRencanaPelaksanaanDocEdit(
            @Part("token") String token,
            @Part("all_data") String alldata
    );

    /**
     * Add with all_data only.
     */
    @Multipart
    @POST("project/sta_post/add")
    Call<DtoProjectSta> ProjectStaAdd(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * GET listing scoped by project.
     */
    @GET("project/sta/all")
    Call<DtoProjectSta> ProjectStaAll(
            @Query("token") String token,
            @Query("data[project_id]") String project_id,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Delete by id as a part.
     */
    @Multipart
    @POST("project/sta/delete")
    Call<DtoProjectSta> ProjectStaDelete(
            @Part("token") String token,
            @Part("id") String id
    );

    /**
     * Edit with all_data only.
     */
    @Multipart
    @POST("project/sta_post/edit")
    Call<DtoProjectSta> ProjectStaEdit(
            @Part("token") String token,
            @Part("all_data") String data
    );

    /**
     * A GET whose kilometre bounds and segment length are Strings, so numeric formatting is up to
     * the caller; the Java name segmen maps to data[panjang_segmen].
     */
    @GET("project/sta/generate")
    Call<DtoProjectSta> ProjectStaGenerate(
            @Query("token") String token,
            @Query("data[project_id]") String project_id,
            @Query("data[prefix]") String prefix,
            @Query("data[km_start]") String km_start,
            @Query("data[km_end]") String km_end,
            @Query("data[panjang_segmen]") String segmen
    );

    /**
     * Nine-argument overload without data[data_type]; both overloads post to the same path, and
     * Java picks by argument count, so inserting a String into either one shifts which call sites
     * bind to it.
     */
    @Multipart
    @POST("project/task/level_view")
    Call<DtoProjectTask> ProjectTaskLevelView(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[parent]") String parentId,
            @Part("data[filter_flag]") String flagValue,
            @Part("data[filter_pic_only]") String userOnly,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * Ten-argument overload that adds data[data_type] right after the project id.
     */
    @Multipart
    @POST("project/task/level_view")
    Call<DtoProjectTask> ProjectTaskLevelView(
            @Part("token") String token,
            @Part("data[project_id]") String project_id,
            @Part("data[data_type]") String dataType,
            @Part("data[parent]") String parentId,
            @Part("data[filter_flag]") String flagValue,
            @Part("data[filter_pic_only]") String userOnly,
            @Part("q") String searchvalue,
            @Part("sort") String sortValue,
            @Part("dir") String sortDirection,
            @Part("page") int page
    );

    /**
     * GET counterpart to the level view, sending the same filters as query parameters and no
     * parent id.
     */
    @GET("project/task/list_view")
    Call<DtoProjectTask> ProjectTaskListView(
            @Query("token") String token,
            @Query("data[project_id]") String projectId,
            @Query("data[filter_flag]") String flagValue,
            @Query("data[filter_pic_only]") String userOnly,
            @Query("q") String searchvalue,
            @Query("sort") String sortValue,
            @Query("dir") String sortDirection,
            @Query("page") int page
    );

    /**
     * Token-only; DataReferenceBankAll is the project-scoped bank reference call.
     */
    @Multipart
    @POST("reference/bank/all")
    Call<DtoReferenceBank> ReferenceBankAll(
            @Part("token") String token
    );

    /**
     * Scoped by project id; the all_project variant below takes the same arguments on a different
     * path.
     */
    @Multipart
    @POST("reference/item/all")
    Call<DtoReferenceItem> ReferenceItemAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Same arguments as ReferenceItemAll, differing only in path.
     */
    @Multipart
    @POST("reference/item/all_project")
    Call<DtoReferenceItem> ReferenceItemAllProject(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );
    /**
     * Adds data[tanggal] to the project and item scope.
     */
    @Multipart
    @POST("reference/pekerja/all")
    Call<DtoReferencePekerja> ReferencePekerjaAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[item_id]") String itemId,
            @Part("data[tanggal]") String tanggal
    );

    /**
     * Project and item scope with no tanggal part.
     */
    @Multipart
    @POST("reference/pekerja/all_project")
    Call<DtoReferencePekerja> ReferencePekerjaAllProject(
            @Part("token") String token,
            @Part("data[project_id]") String projectId,
            @Part("data[item_id]") String itemId
    );

    /**
     * Filtered by data[satker_id]; a null satkerId leaves only the token part.
     */
    @Multipart
    @POST("reference/ppk/all")
    Call<DtoReferencePpk> ReferencePpkAll(
            @Part("token") String token,
            @Part("data[satker_id]") String satkerId
    );

    /**
     * Token-only multipart listing.
     */
    @Multipart
    @POST("reference/project_category/all")
    Call<DtoReferenceProjectCategory> ReferenceProjectCategoryAll(
            @Part("token") String token
    );

    /**
     * Uses a different path and DTO from AllProvinsi and sends the token as a part.
     */
    @Multipart
    @POST("reference/province/all")
    Call<DtoReferenceProvince> ReferenceProvinceAll(
            @Part("token") String token
    );

    /**
     * filter_type is the only filter; null leaves just the token part.
     */
    @Multipart
    @POST("reference/resource/all")
    Call<DtoReferenceResources> ReferenceResourcesAll(
            @Part("token") String token,
            @Part("filter_type") String filtertype
    );

    /**
     * Token-only multipart listing.
     */
    @Multipart
    @POST("reference/satker/all")
    Call<DtoReferenceSatker> ReferenceSatkerAll(
            @Part("token") String token
    );

    /**
     * Scoped by project id.
     */
    @Multipart
    @POST("reference/sta/all")
    Call<DtoReferenceSta> ReferenceStaAll(
            @Part("token") String token,
            @Part("data[project_id]") String projectId
    );

    /**
     * Same path as AllUnit, with the token sent as a multipart part instead of in the query.
     */
    @Multipart
    @POST("reference/unit/all")
    Call<DtoReferenceUnit> ReferenceUnitAll(
            @Part("token") String token
    );

    /**
     * Form-encoded like LoginByGoogle, adding email and firstname; no token is sent.
     */
    @FormUrlEncoded
    @POST("user/login/register_by_google")
    Call<DtoUser> RegisterByGoogle(
            @Field("data[soc_id]") String socid,
            @Field("data[email]") String email,
            @Field("data[firstname]") String firstname
    );

    /**
     * Sends fcm_token in the query to user/login/update_fcm_token, a different path and encoding
     * from MiscFcmUpdate.
     */
    @POST("user/login/update_fcm_token")
    Call<DtoUser> UpdateFcmToken(
            @Query("token") String token,
            @Query("fcm_token") String fcm_token
    );

    /**
     * Same shape as UpdateFcmToken with onesignal_token.
     */
    @POST("user/login/update_onesignal_token")
    Call<DtoUser> UpdateOnesignalToken(
            @Query("token") String token,
            @Query("onesignal_token") String onesignal_token
    );

    /**
     * Each null argument is left out of the body, so the server receives only the fields that were
     * given.
     */
    @Multipart
    @POST("user/login/update")
    Call<DtoUser> UpdateProfile(
            @Part("token") String token,
            @Part("data[firstname]") String firstname,
            @Part("data[lastname]") String lastname,
            @Part("data[email]") String email,
            @Part("data[alamat]") String alamat,
            @Part("data[phone]") String phone,
            @Part("data[config_class]") String config_class,
            @Part("data[photo]") String photo,
            @Part("data[religion]") String religion
    );

    /**
     * Detail lookup by user_id in the query.
     */
    @POST("misc/user/all_detail")
    Call<DtoUser> UserDetail(
            @Query("token") String token,
            @Query("user_id") String user_id
    );

    /**
     * Needs no token. The Java parameter is called email, but it is sent as data[username].
     */
    @Multipart
    @POST("user/login/login")
    Call<DtoUser> UserLogin(
            @Part("data[username]") String email,
            @Part("data[password]") String password
    );

    /**
     * Puts the token in the query and the profile in one all_data part, unlike UpdateProfile,
     * which sends token and fields as separate parts.
     */
    @Multipart
    @POST("user/login/update_profile")
    Call<DtoUser> UserUpdateProfile(
            @Query("token") String token,
            @Part("all_data") String data
    );

    /**
     * The token is the only part; as with MiscDenahMapAll, a null token leaves an empty multipart
     * body that cannot be built.
     */
    @Multipart
    @POST("user/validate_token")
    Call<DtoPost> UserValidateToken(
            @Part("token") String token
    );
}
