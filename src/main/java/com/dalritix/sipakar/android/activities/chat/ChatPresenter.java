/*
 * Turns chat actions into server requests and reports the results to one ChatListener. Each public
 * method follows the same steps. It first signals onChatLoading(true), then builds a Retrofit Call
 * from a fresh Api service and enqueues it through NetworkCall with the isOnline flag. Finally it
 * routes the response, failure and loading callbacks to the listener methods for that operation.
 * The presenter keeps no state but the listener, so several requests can run at once and all
 * report to the same listener.
 */
package com.dalritix.sipakar.android.activities.chat;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoChat;

import retrofit2.Call;

public class ChatPresenter {

	/**
	 * Receives every callback from this presenter; it is set once in the constructor and never
	 * replaced.
	 */
	private ChatListener aktivitasListener;

	public ChatPresenter(ChatListener aktivitasListener){
		this.aktivitasListener = aktivitasListener;
	}

	/**
	 * Fetches the chat list via AllChat and reports it through the plain onChat callbacks, the
	 * same ones listAll uses.
	 */
	public void list(boolean isOnline, String token){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChat(token);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatLoading(isLoading);
			}
		});
	}

	/**
	 * Works like list but calls AllChatDetail; the caller cannot tell from the callbacks which of
	 * the two produced the result.
	 */
	public void listAll(boolean isOnline, String token){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatDetail(token);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatLoading(isLoading);
			}
		});
	}

	/**
	 * The opening signal goes to onChatLoading, while later loading updates from NetworkCall go to
	 * onChatAddLoading.
	 */
	public void add(boolean isOnline, String token, final Message data){
		aktivitasListener.onChatLoading(true);

		// The Message is sent as a Gson JSON string, so its serialized field names form the
		// request body.
		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatPostAdd(token, new Gson().toJson(data));
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				// The final parameter data is captured here and returned unchanged with the reply.
				aktivitasListener.onChatAddSucceed(body, data);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatAddFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatAddLoading(isLoading);
			}
		});

	}

	/**
	 * Deletes a single chat entry by id using the two-argument AllChatDelete overload.
	 */
	public void delete(boolean isOnline, String token, String id){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatDelete(token, id);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatDeleteSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatDeleteFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatDeleteLoading(isLoading);
			}
		});
	}

	/**
	 * Uses the AllChatDelete overload that takes a sender and receiver pair instead of an id, and
	 * reports through the same delete callbacks as delete.
	 */
	public void delete_subject(boolean isOnline, String token, String sender_id, String receiver_id){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatDelete(token, sender_id, receiver_id);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatDeleteSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatDeleteFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatDeleteLoading(isLoading);
			}
		});
	}

	/**
	 * Marks a chat as delivered by id; the result comes back through the onChatDelivered
	 * callbacks.
	 */
	public void deliver(boolean isOnline, String token, String id){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatDeliver(token, id);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatDeliveredSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatDeliveredFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatDeliveredLoading(isLoading);
			}
		});
	}

	/**
	 * Marks a chat as read by id; the result comes back through the onChatReaded callbacks.
	 */
	public void read(boolean isOnline, String token, String id){
		aktivitasListener.onChatLoading(true);

		Call<DtoChat> call = new ServiceFactory().createService(Api.class).AllChatRead(token, id);
		new NetworkCall<DtoChat>(call).enqueue(isOnline, new ResponseListener<DtoChat>() {

			@Override
			public void onResponse(DtoChat body) {
				aktivitasListener.onChatReadedSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				aktivitasListener.onChatReadedFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				aktivitasListener.onChatReadedLoading(isLoading);
			}
		});
	}
}
