/*
 * Wraps each backend call in a method that fills a request object, posts it through EasyHttp with
 * the caller's LifecycleOwner and reports the outcome to an OnApiListener. Every request's success
 * callback goes through dispatchResult, which asks the listener whether the HttpData envelope
 * counts as a failure before unwrapping its data. Transport errors go through notifyFailure. The
 * two paged template lookups share requestTempList, which uses a boolean to choose between a type
 * filter and a special filter. The single eager instance is the only state, and no request writes
 * to it, so the methods can be called in any order.
 */
package com.renbemex.circle.http.api.util;

import androidx.lifecycle.LifecycleOwner;

import com.renbemex.circle.http.api.common.AiCountApi;
import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.common.AvatarAddApi;
import com.renbemex.circle.http.api.common.AvatarDelApi;
import com.renbemex.circle.http.api.common.CollectAddApi;
import com.renbemex.circle.http.api.common.CollectDelApi;
import com.renbemex.circle.http.api.common.ImageFaceFusionApi;
import com.renbemex.circle.http.api.common.UploadAuthApi;
import com.renbemex.circle.http.api.common.VideoFaceFusionApi;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.login.LoginApi;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.SubscribeCloseApi;
import com.renbemex.circle.http.api.user.SubscribeDetailApi;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.user.UserCollectApi;
import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import app.http.callback.ApiCallbackHelper;

/**
 * 单例模式 API 调用工具
 */
public class ApiUtil {
    /**
     * Created during class initialization, which the JVM runs once. getInstance therefore needs no
     * locking and returns the same object on every call.
     */
    private static final ApiUtil instance = new ApiUtil();

    /**
     * Private, so the static instance is the only ApiUtil that can exist.
     */
    private ApiUtil() {
    }

    public static ApiUtil getInstance() {
        return instance;
    }

    /**
     * Shared by requestTempFirstPage and requestTempNextPage, with the page size fixed at 20. Only
     * one filter is set per request. For example, requestTempFirstPage(owner, 1, 7, l) arrives
     * here with isTypeId false and posts page 1, size 20 and specialId 7, leaving the type id
     * unset. The listener is captured by the anonymous callback below and is used only when
     * EasyHttp reports back.
     */
    private void requestTempList(LifecycleOwner owner, int page, int typeOrSpecialId, boolean isTypeId, OnApiListener<TempApi.TempEntity> listener) {
        TempApi tempApi = new TempApi();
        tempApi.setPage(page).setPageSize(20);
        // True sends the number as the type id, false as the special id. The two are never sent
        // together from this method.
        if (isTypeId) tempApi.setTypeId(typeOrSpecialId);
        else tempApi.setSpecialId(typeOrSpecialId);

        // The owner is passed to EasyHttp.post so that the request is tied to it. The callback's
        // generic type must match TempApi's response type for the envelope to be parsed into
        // TempEntity.
        EasyHttp.post(owner).api(tempApi)
                .request(new OnHttpListener<HttpData<TempApi.TempEntity>>() {
                    @Override
                    public void onSucceed(HttpData<TempApi.TempEntity> result) {
                        // A reply arrived, but it may still describe an error. dispatchResult
                        // decides which listener method runs.
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Covers failures EasyHttp reports itself, such as a network error or a
                        // reply it could not parse, before any HttpData exists.
                        notifyFailure(e, listener);
                    }
                });
    }

    /**
     * Passes the exception on unchanged. Unless the caller overrides onFail, the interface default
     * hands it to ApiCallbackHelper.
     */
    private <T> void notifyFailure(Exception e, OnApiListener<T> listener) {
        listener.onFail(e);
    }

    /**
     * Common success path for every request. The listener's isFailure check runs first. If it
     * returns true, onFail receives a new Exception and onSuccess is skipped. Otherwise onSuccess
     * gets only getData() and the rest of the envelope is dropped. Exactly one of the two listener
     * methods runs per call.
     */
    private <T> void dispatchResult(HttpData<T> result, OnApiListener<T> listener) {
        if (listener.isFailure(result)) {
            // The message is "result:" followed by the envelope's string form, so the failing
            // reply can be seen in the exception text.
            listener.onFail(new Exception("result:" + result));
            return;
        }
        // Only the payload leaves this class, so callers never see the HttpData wrapper on
        // success.
        listener.onSuccess(result.getData());
    }

    // 请求视频换脸
    public void requestVideoFaceFusion(LifecycleOwner owner, int tmpId, String faceImg, int isVerify, OnApiListener<VideoFaceFusionApi.ImageFaceFusionResult> listener) {
        // Sets the face image, template id and verify flag on one VideoFaceFusionApi, passing the
        // values as given. The result type is the one nested in VideoFaceFusionApi, not the
        // same-named type in ImageFaceFusionApi.
        EasyHttp.post(owner).api(new VideoFaceFusionApi().setFaceImg(faceImg).setTmpId(tmpId).setIsVerify(isVerify))
                .request(new OnHttpListener<HttpData<VideoFaceFusionApi.ImageFaceFusionResult>>() {
                    @Override
                    public void onSucceed(HttpData<VideoFaceFusionApi.ImageFaceFusionResult> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 请求登录
    public void requestLogin(LifecycleOwner owner, OnApiListener<LoginApi.LoginResult> listener) {
        // Sends a LoginApi with no fields set, unlike requestLoginWithCredentials, which fills the
        // type, nickname, avatar, unionid and openid.
        EasyHttp.post(owner).api(new LoginApi())
                .request(new OnHttpListener<HttpData<LoginApi.LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginApi.LoginResult> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取AI次数
    public void requestAiCount(LifecycleOwner owner, int type, OnApiListener<AiCountApi.AiCountData> listener) {
        // The type value is forwarded unchanged to AiCountApi.setType and is not checked here.
        EasyHttp.post(owner).api(new AiCountApi().setType(type))
                .request(new OnHttpListener<HttpData<AiCountApi.AiCountData>>() {
                    @Override
                    public void onSucceed(HttpData<AiCountApi.AiCountData> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 添加头像
    public void requestAvatarAdd(LifecycleOwner owner, String avatar, OnApiListener<Object> listener) {
        // Typed as Object because callers only need to know whether the call succeeded. onSuccess
        // still receives whatever getData() returns.
        EasyHttp.post(owner).api(new AvatarAddApi().setAvatar(avatar))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 删除头像
    public void requestAvatarDelete(LifecycleOwner owner, String ids, OnApiListener<Object> listener) {
        // The ids string is forwarded without parsing, so the caller builds its format.
        EasyHttp.post(owner).api(new AvatarDelApi().setIds(ids))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 添加收藏
    public void requestCollectAdd(LifecycleOwner owner, int tmpId, OnApiListener<Object> listener) {
        // Adding a favorite sends the template id as a number through setTmpId.
        EasyHttp.post(owner).api(new CollectAddApi().setTmpId(tmpId))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 删除收藏
    public void requestCollectDelete(LifecycleOwner owner, int tmpId, OnApiListener<Object> listener) {
        // Deleting reuses the same template id but sends it through a string-typed setIds.
        // String.valueOf turns tmpId 42 into "42", so this method removes one favorite per call.
        EasyHttp.post(owner).api(new CollectDelApi().setIds(String.valueOf(tmpId)))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 请求图片换脸
    public void requestImageFaceFusion(LifecycleOwner owner, int tmpId, String faceImg, int isVerify, OnApiListener<ImageFaceFusionApi.ImageFaceFusionResult> listener) {
        EasyHttp.post(owner).api(new ImageFaceFusionApi().setFaceImg(faceImg).setTmpId(tmpId).setIsVerify(isVerify))
                .request(new OnHttpListener<HttpData<ImageFaceFusionApi.ImageFaceFusionResult>>() {
                    @Override
                    public void onSucceed(HttpData<ImageFaceFusionApi.ImageFaceFusionResult> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取用户收藏列表
    public void requestUserCollect(LifecycleOwner owner, int page, OnApiListener<TempApi.TempEntity> listener) {
        // Page size is fixed at 20. The reply is parsed into the same TempEntity type as the
        // template lists, so callers can show favorites with the same handling.
        EasyHttp.post(owner).api(new UserCollectApi().setPage(page).setPageSize(20))
                .request(new OnHttpListener<HttpData<TempApi.TempEntity>>() {
                    @Override
                    public void onSucceed(HttpData<TempApi.TempEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取模块
    public void requestModules(LifecycleOwner owner, OnApiListener<ModuleApi.ModuleEntity> listener) {
        EasyHttp.post(owner).api(new ModuleApi())
                .request(new OnHttpListener<HttpData<ModuleApi.ModuleEntity>>() {
                    @Override
                    public void onSucceed(HttpData<ModuleApi.ModuleEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 按专题获取模板列表
    public void requestTempFirstPage(LifecycleOwner owner, int page, int specialId, OnApiListener<TempApi.TempEntity> listener) {
        // The page argument is forwarded as given despite the method's name. It filters by special
        // id because isTypeId is false.
        requestTempList(owner, page, specialId, false, listener);
    }

    // 按类型获取模板列表
    public void requestTempNextPage(LifecycleOwner owner, int page, int typeId, OnApiListener<TempApi.TempEntity> listener) {
        // The page argument is forwarded as given despite the method's name. It filters by type id
        // because isTypeId is true.
        requestTempList(owner, page, typeId, true, listener);
    }

    // 搜索模板列表
    public void requestTempWithKeyword(LifecycleOwner owner, int page, int typeId, String keyword, OnApiListener<TempApi.TempEntity> listener) {
        // Builds its own TempApi instead of calling requestTempList, because it needs both the
        // type id and the keyword. The special id is never set on this path.
        TempApi tempApi = new TempApi();
        tempApi.setPage(page).setPageSize(20);
        // Both filters go on the same request, so the keyword search stays within the given type.
        tempApi.setTypeId(typeId).setKeyword(keyword);

        EasyHttp.post(owner).api(tempApi)
                .request(new OnHttpListener<HttpData<TempApi.TempEntity>>() {
                    @Override
                    public void onSucceed(HttpData<TempApi.TempEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取上传凭证
    public void requestUploadAuth(LifecycleOwner owner, int pathType, OnApiListener<AuthEntity> listener) {
        // pathType is forwarded unchanged. The AuthEntity returned is handed to onSuccess
        // unwrapped, like every other payload.
        EasyHttp.post(owner).api(new UploadAuthApi().setPathType(pathType))
                .request(new OnHttpListener<HttpData<AuthEntity>>() {
                    @Override
                    public void onSucceed(HttpData<AuthEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取用户头像列表
    public void requestUserAvatars(LifecycleOwner owner, int page, OnApiListener<UserAvatarApi.UserAvatarEntity> listener) {
        // Page size is 100, five times the 20 used by the template, favorite and works lists.
        EasyHttp.post(owner).api(new UserAvatarApi().setPage(page).setPageSize(100))
                .request(new OnHttpListener<HttpData<UserAvatarApi.UserAvatarEntity>>() {
                    @Override
                    public void onSucceed(HttpData<UserAvatarApi.UserAvatarEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取用户头像列表（第一页）
    public void requestDefaultUserAvatars(LifecycleOwner owner, OnApiListener<UserAvatarApi.UserAvatarEntity> listener) {
        // Same request as requestUserAvatars(owner, 1, listener): page 1 with size 100.
        EasyHttp.post(owner).api(new UserAvatarApi().setPage(1).setPageSize(100))
                .request(new OnHttpListener<HttpData<UserAvatarApi.UserAvatarEntity>>() {
                    @Override
                    public void onSucceed(HttpData<UserAvatarApi.UserAvatarEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取用户信息
    public void requestUserInfo(LifecycleOwner owner, OnApiListener<UserInfoApi.LoginResult> listener) {
        // The reply is parsed into the LoginResult type nested in UserInfoApi, not the one in
        // LoginApi.
        EasyHttp.post(owner).api(new UserInfoApi())
                .request(new OnHttpListener<HttpData<UserInfoApi.LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<UserInfoApi.LoginResult> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取用户作品列表
    public void requestUserWorks(LifecycleOwner owner, int page, OnApiListener<UserWorksApi.UserWorkEntity> listener) {
        // Page size is fixed at 20, and the page number is forwarded unchanged.
        EasyHttp.post(owner).api(new UserWorksApi().setPage(page).setPageSize(20))
                .request(new OnHttpListener<HttpData<UserWorksApi.UserWorkEntity>>() {
                    @Override
                    public void onSucceed(HttpData<UserWorksApi.UserWorkEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取vip套餐
    public void requestVipPackage(LifecycleOwner owner, int mealId, OnApiListener<VipPackageApi.VipPackageEntity> listener) {
        // mealId is forwarded unchanged to VipPackageApi.setMealId.
        EasyHttp.post(owner).api(new VipPackageApi().setMealId(mealId))
                .request(new OnHttpListener<HttpData<VipPackageApi.VipPackageEntity>>() {
                    @Override
                    public void onSucceed(HttpData<VipPackageApi.VipPackageEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 根据不同类型的参数进行登录
    public void requestLoginWithCredentials(LifecycleOwner owner, int type, String nickname, String avatar, String unionid, OnApiListener<LoginApi.LoginResult> listener) {
        // Every field except openid comes from the caller. openid is always set to the literal "",
        // whatever type is passed.
        EasyHttp.post(owner).api(new LoginApi().setType(type).setNickname(nickname).setAvatar(avatar).setUnionid(unionid).setOpenid(""))
                .request(new OnHttpListener<HttpData<LoginApi.LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginApi.LoginResult> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 订阅取消
    public void requestSubscribeClose(LifecycleOwner owner, int orderSubscribeId, OnApiListener<Object> listener) {
        // The payload is typed as Object, so callers usually act only on which listener method is
        // called.
        EasyHttp.post(owner).api(new SubscribeCloseApi().setOrderSubscribeId(orderSubscribeId))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 获取订阅详情
    public void requestSubscribeDetail(LifecycleOwner owner, OnApiListener<SubscribeDetailApi.SubscribeEntity> listener) {
        // Takes no parameters besides the owner and listener, so the query carries no fields from
        // the caller.
        EasyHttp.post(owner).api(new SubscribeDetailApi())
                .request(new OnHttpListener<HttpData<SubscribeDetailApi.SubscribeEntity>>() {
                    @Override
                    public void onSucceed(HttpData<SubscribeDetailApi.SubscribeEntity> result) {
                        dispatchResult(result, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, listener);
                    }
                });
    }

    // 回调接口
    public interface OnApiListener<T> {
        /**
         * The only abstract method, so the interface can be implemented with a lambda. It is
         * called only after isFailure has returned false for the envelope.
         */
        void onSuccess(T data);

        /**
         * Called both for transport errors and for envelopes that isFailure rejects. Override it
         * to handle an error for one call. The default passes this listener and the exception to
         * ApiCallbackHelper.
         */
        default void onFail(Exception e) {
            ApiCallbackHelper.onFail(this, e);
        }

        /**
         * Used by dispatchResult to decide whether a reply EasyHttp delivered is a success.
         * Overriding it changes which listener method runs for that call.
         */
        default boolean isFailure(HttpData<T> result) {
            return ApiCallbackHelper.isFailure(this, result);
        }
    }
}
