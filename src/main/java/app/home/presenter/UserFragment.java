/*
 * Shows the signed-in user's profile, VIP status and a horizontal list of uploaded avatars, and
 * lets the user copy the id, open related screens, and add or delete avatars. Adding is a chain: a
 * path from the picture dialog or the media screen reaches onMediaPicked, which requests upload
 * auth, postUploadAvatar hands that auth to uploadAvatar on the UI thread, the file is put into
 * OSS storage, and its URL is registered through uploadAvatarApi before addAvatar puts it at the
 * front of the list. Deleting works on the avatars list, which onItemSelected keeps in step with
 * the adapter's check events. The static call and get helpers give code outside this class access
 * to private members.
 */
package app.home.presenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.login.UserInfo;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.user.FavoritesActivity;
import com.renbemex.circle.ui.activity.user.MessageActivity;
import com.renbemex.circle.ui.activity.user.ReportActivity;
import com.renbemex.circle.ui.activity.user.SettingActivity;
import com.renbemex.circle.ui.activity.user.UserWorkerActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.renbemex.circle.ui.dialog.user.SelectPicDialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import common.app.base.track.ClickTracker;
import app.media.ImageLoadUtils;
import app.media.MediaPicker;
import app.ui.base.BaseBindingFragment;
import app.config.AppConfig;
import app.ui.binding.UserFragmentBinding;
import app.data.ServiceLauncher;
import app.circle.main.data.user.UserManager;
import app.http.callback.ApiCallbackHelper;
import app.circle.home.adapter.SelectableAvatarAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * User page: profile info, VIP status and the list of uploaded avatars.
 */
public class UserFragment extends BaseBindingFragment<UserFragmentBinding> {

  /**
   * Edit mode flag flipped by the edit view; while true the delete view shows, the add view hides
   * and the adapter rows are selectable.
   */
  private boolean editing = false;
  /**
   * Avatars the user has checked, holding the same objects the adapter holds, so a successful
   * delete can pass each one to adapter.remove and then clear the list.
   */
  private final List<UserAvatarApi.UserAvatarData> avatars = new ArrayList<>();
  private final SelectableAvatarAdapter adapter = new SelectableAvatarAdapter();
  /**
   * Set in initWidgets; getMediaLauncher returns null before that.
   */
  private ActivityResultLauncher<Intent> mediaLauncher;
  /**
   * Created on the first add tap and reused by later taps.
   */
  private SelectPicDialog picDialog;

  public static UserFragment newInstance() {
    return new UserFragment();
  }

  @Override public UserFragmentBinding createBinding() {
    return UserFragmentBinding.inflate(getLayoutInflater());
  }

  @Override public int getLayoutResId() { return R.layout.fragment_user; }

  @Override
  public void initWidgets() {
    ImmersionBar.setTitleBar(this, binding.toolbar);
    // Every view listed here sends its taps to onClick.
    setOnClickViews(
      binding.addAvatarView,
      binding.editView,
      binding.deleteView,
      binding.messageView,
      binding.settingView,
      binding.copyIdView,
      binding.nicknameView,
      binding.favoritesView,
      binding.workerView,
      binding.vipView,
      binding.serviceView,
      binding.reportView);
    // The VIP entry is hidden entirely when the app config turns VIP off.
    binding.vipView.setVisibility(AppConfig.INSTANCE.isVipEnabled() ? View.VISIBLE : View.GONE);
    initAvatarList();
    loadUserAvatars();
    // The callback sends the media screen's result to handleMediaResult; onPickPhoto launches the
    // screen through this launcher.
    mediaLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> handleMediaResult(result));
  }

  @Override
  public void onFirstResume() {
    // do nothing
  }

  /**
   * The whole list is rebound on an edit toggle because every row's selectable state changes at
   * once.
   */
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onClick(View view) {
    ClickTracker.track(this, view);
    // Entering edit mode relabels the button to "完成" and swaps the add view for the delete view;
    // leaving reverses all three changes.
    if (view == binding.editView) { //编辑/完成
      if (editing) {
        editing = false;
        binding.deleteView.setVisibility(View.GONE);
        binding.addAvatarView.setVisibility(View.VISIBLE);
        binding.editView.setText("编辑");
        adapter.setSelectable(false);
      } else {
        editing = true;
        binding.deleteView.setVisibility(View.VISIBLE);
        binding.editView.setText("完成");
        binding.addAvatarView.setVisibility(View.GONE);
        adapter.setSelectable(true);
      }
      adapter.notifyDataSetChanged();
    } else if (view == binding.deleteView) { //删除
      deleteSelectedAvatars();
    } else if (view == binding.copyIdView) { //复制
      // Copies the id text as shown on screen, so it matches whatever onResume last drew.
      copyToClipboard(getHostActivity(), binding.userIdView.getText().toString());
    } else if (view == binding.nicknameView) { //登陆/注册
      // The nickname opens login only when nobody is logged in; otherwise the tap does nothing.
      if (UserManager.isLogin()) {
        return;
      }
      routeTo(LoginActivity.class);
    } else if (view == binding.workerView) { //推广代理
      routeTo(UserWorkerActivity.class);
    } else if (view == binding.favoritesView) { //我的收藏
      routeTo(FavoritesActivity.class);
    } else if (view == binding.messageView) {
      startActivity(new Intent(getContext(), MessageActivity.class));
    } else if (view == binding.vipView) {
      VipActivity.startVip(getContext());
    } else if (view == binding.serviceView) {
      ServiceLauncher.getInstance().start(getContext());
    } else if (view == binding.settingView) {
      startActivity(new Intent(getContext(), SettingActivity.class));
    } else if (view == binding.addAvatarView) { //上传头像
      showSelectPicDialog();
      } else if (view == binding.reportView) { //举报记录
          ReportActivity.start(getHostActivity());
      }
  }

  @Override public void onResume() {
    super.onResume();
    // Draws the cached user info first so the page fills at once; refreshUserInfo then fetches
    // fresh data, but only the VIP views update from it until the next resume.
    UserInfo userInfo = UserManager.getUserInfo();
    binding.nicknameView.setText(userInfo.getNickname());
    binding.userIdView.setText(String.valueOf(userInfo.getUserId()));
    binding.userIdView.setVisibility(View.VISIBLE);
    binding.idTitleView.setText(R.string.tv_id_title);
    ImageLoadUtils.loadPlain(getContext(), userInfo.getAvatar(), binding.avatarView);
    updateVipStatus(userInfo);
    refreshUserInfo();
  }

  /**
   * Horizontal strip; each checkbox event from the adapter arrives at onItemSelected with the row
   * index.
   */
  private void initAvatarList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    binding.avatarList.setLayoutManager(layoutManager);
    binding.avatarList.setAdapter(this.adapter);
    adapter.setAvatarListener((index, isChecked) -> this.onItemSelected(index, isChecked));
  }

  private void loadUserAvatars() {
    // UserAvatarListener holds this fragment; onAvatarEntityLoaded is the public entry for handing
    // the loaded entity back.
    ApiUtil.getInstance().requestDefaultUserAvatars(this,
      new UserAvatarListener(this));
  }

  public void onAvatarEntityLoaded(UserAvatarApi.UserAvatarEntity entity){
    setAvatarEntity(entity);
  }

  private void setAvatarEntity(UserAvatarApi.UserAvatarEntity entity){
    // An empty server list leaves the adapter untouched rather than clearing it.
    if (entity.getList().isEmpty()){
      return;
    }
    adapter.setList(entity.getList());
  }

  /**
   * Keeps avatars free of duplicates: a check adds the row's item only if contains finds no equal
   * item, and an uncheck of an item not in the list removes nothing.
   */
  private void onItemSelected(int index, boolean isChecked){
    if (isChecked) {
      if (avatars.contains(adapter.getItem(index))) {
        return;
      }
      avatars.add(adapter.getItem(index));
    } else {
      avatars.remove(adapter.getItem(index));
    }
  }

  private void submitAvatarPath(String imagePath){
    // AuthListener keeps imagePath so that, once auth arrives, postUploadAvatar can receive both
    // together.
    ApiUtil.getInstance().requestUploadAuth(this,
      2,
      new AuthListener(this, imagePath));
  }

  public void postUploadAvatar(String imagePath, AuthEntity authEntity){
    // uploadAvatar runs on the UI thread here because it may dismiss the loading UI.
    getHostActivity().runOnUiThread(() -> uploadAvatar(authEntity, imagePath));
  }

  private void uploadAvatarApi(String objectKey){
    // KeyedApiListener keeps objectKey so onAvatarAdded gets the same key back when the server
    // accepts it.
    ApiUtil.getInstance().requestAvatarAdd(this,
      objectKey,
      new KeyedApiListener(this, objectKey));
  }

  public void onAvatarAdded(String key, Object dat){
    addAvatar(key, dat);
  }

  /**
   * The new item carries only the avatar URL. An empty adapter gets a fresh one-item list;
   * otherwise the item goes in at index 0, so the newest avatar shows first.
   */
  private void addAvatar(String objectKey,Object data){
    EasyLog.print("avatarAdd onSucceed:" + data);
    UserAvatarApi.UserAvatarData avatarData = new UserAvatarApi.UserAvatarData();
    avatarData.setAvatar(objectKey);
    if (adapter.getData().isEmpty()) {
      ArrayList<UserAvatarApi.UserAvatarData> dataList = new ArrayList<>();
      dataList.add(avatarData);
      adapter.setList(dataList);
    } else {
      adapter.addData(0, avatarData);
    }
  }

  public void deleteSelectedAvatars(){
    // With nothing checked, the user gets a toast asking them to pick items and no request is
    // sent.
    if (avatars.isEmpty()) {
      showSelectItemTip();
      return;
    }
    ApiUtil.getInstance().requestAvatarDelete(this, buildSelectedIds(), new ApiUtil.OnApiListener<Object>() {
      @Override
      public void onSuccess(Object result) {
        callOnDeleteSuccess(UserFragment.this);
        // Selected items leave the adapter only after the server confirms; on failure they stay
        // checked so the user can try again.
        for (UserAvatarApi.UserAvatarData data : avatars) {
          adapter.remove(data);
         }
        avatars.clear();
      }

      @Override
      public boolean isFailure(HttpData httpData) {
        return ApiCallbackHelper.isFailure(this, httpData);
      }

      @Override
      public void onFail(Exception e) {
        ApiCallbackHelper.onFail(this, e);
        callOnDeleteFailed(UserFragment.this);
      }
    });
  }

  /**
   * Joins the checked ids with commas and no trailing comma: ids 3, 7 and 9 give "3,7,9", one id 5
   * gives "5", and an empty selection gives an empty string.
   */
  public String buildSelectedIds(){
    StringBuilder ids = new StringBuilder();
      for (int i = 0; i < avatars.size(); i++) {
          if (i == avatars.size() - 1) {
            ids.append(avatars.get(i).getId());
          } else {
            ids.append(avatars.get(i).getId());
            ids.append(",");
          }
        }
    return ids.toString();
  }

  private void showSelectItemTip(){
    Toaster.show("请选择删除项");
  }

  /**
   * Puts the text on the system clipboard as plain text; on Android 13 and later the sensitive
   * flag asks the system not to show the copied text in its clipboard preview.
   */
  private void copyToClipboard(Context context, String text) {
    // 获取剪贴板管理器
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    // 创建剪贴数据
    ClipData clip = ClipData.newPlainText("text", text);

    // 设置敏感数据标记（仅 Android 13 及以上）
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // 创建 PersistableBundle 并添加敏感数据标记
      PersistableBundle extras = new PersistableBundle();
      extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
      // 将扩展数据附加到剪贴数据描述
      clip.getDescription().setExtras(extras);
    }

    // 设置剪贴数据
    clipboard.setPrimaryClip(clip);
    Toaster.show(getString(R.string.copy_success));
  }

  /**
   * The dialog is shown first and its listener is then replaced on every tap, so only the newest
   * listener receives picks; both the gallery and camera paths end in onMediaPicked.
   */
  private void showSelectPicDialog() {
    if (picDialog == null) {
      picDialog = new SelectPicDialog(getHostActivity());
    }
    picDialog.showPopupWindow();
    picDialog.setListener(new SelectPicDialog.SelectPicListener() {
      public void onPathSelected(String path) {
        notifyPathSelected(path);
      }

      private void notifyPathSelected(String path) {
        callOnMediaPicked(UserFragment.this, path);
      }

      @Override
      public void onPickPhoto() {
        // 跳转到 MediaActivity，带 KEY_IS_FACE=true 标记
        Intent intent = new Intent(getContext(), MediaActivity.class);
        intent.putExtra("KEY_IS_VIDEO", false);   // 只选图
        intent.putExtra("KEY_IS_FACE", true);      // 头像模式标记
        // The media screen's answer returns through mediaLauncher to handleMediaResult, which
        // reads its RESULT_PATH extra.
        getMediaLauncher(UserFragment.this).launch(intent);
      }

      @Override
      public void onOpenCamera() {
        // The camera path skips the launcher: the cropped image path comes straight back through
        // the picker's callback.
        MediaPicker.getInstance().pickCroppedImage(getContext(), true, path -> notifyPathSelected(path));
      }
    });
  }

  private void handleMediaResult(ActivityResult result) {
    // A result with no data intent is dropped; a missing RESULT_PATH extra is still passed on as
    // null.
    if (result != null && result.getData() != null) {
      String path = result.getData().getStringExtra("RESULT_PATH");
      onMediaPicked(path);
    }
  }

  private void onMediaPicked(String path) {
    EasyLog.print("acceptLocalMedia availablePath:" + path);
    // Closes the picture dialog if it is still open before the upload starts.
    if (picDialog != null && picDialog.isShowing()) {
      picDialog.dismiss();
    }
    submitAvatarPath(path);
  }

  private void uploadAvatar(AuthEntity authEntity, String imagePath){
    // A null auth ends the upload at once, only hiding the loading UI.
    if (authEntity == null) {
      dismissLoading();
      return;
    }
    AuthEntity.Credentials credentials = authEntity.getCredentials();
    // Builds a new OSS client for each upload from the temporary key id, key secret and security
    // token in the auth.
    OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(credentials.getAccessKeyId() ,credentials.getAccessKeySecret(), credentials.getSecurityToken());
    // OSS client configuration
    ClientConfiguration conf = new ClientConfiguration();
    // Both timeouts are 60 seconds; at most 5 requests run at once and a failed request is retried
    // up to 2 times.
    conf.setConnectionTimeout(60 * 1000);
    conf.setSocketTimeout(60 * 1000);
    conf.setMaxConcurrentRequest(5);
    conf.setMaxErrorRetry(2);
    OSSLog.enableLog();
    String fileName = new File(imagePath).getName();
    // The object key is the auth's directory plus the local file name, for example dir "avatar/"
    // and "/sdcard/a.jpg" give "avatar/a.jpg".
    String objectKey = authEntity.getDir() + fileName;
    OSSClient oss = new OSSClient(getHostActivity(), authEntity.getEndpoint(), ossCredentialProvider, conf);
    PutObjectRequest put = new PutObjectRequest(authEntity.getBucket(), objectKey, imagePath);
    // Progress is only logged; nothing on screen shows it.
    put.setProgressCallback((request, currentSize, totalSize) -> EasyLog.print("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
    oss.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        EasyLog.print("hideDialog", "onFailure");
        dismissLoading();
        Toaster.show("上传图片异常，请稍后再试");
        // Either exception may be null, so each is checked on its own; a server error adds a
        // second toast with its raw message.
        if (clientException != null) {
          clientException.printStackTrace();
        }
        if (serviceException != null) {
          EasyLog.print("serviceException", serviceException.getRawMessage());
          Toaster.show(serviceException.getRawMessage());
        }
      }
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult separateResult) {
        EasyLog.print("onSuccess result:" + separateResult);
        // The server is given the full URL, baseUrl followed by the object key, and that same
        // string becomes the new item's avatar in addAvatar.
        uploadAvatarApi(ImageLoadUtils.baseUrl + objectKey);
      }
    });
  }

  public static void callUpdateVipStatus(UserFragment fragment, UserInfo data) {
    fragment.updateVipStatus(data);
  }

  private void updateVipStatus(UserInfo data){
    // Status 1 shows the end date with a limited-member label, status 2 shows the permanent-member
    // texts, and any other value shows the upgrade prompt with an open-now button.
    int vipType = data.getVipStatus();
    if (vipType != 1 && vipType != 2) {
      binding.vipTipView.setText(getString(R.string.upgrade_vip_tip));
      binding.vipStatusView.setText("立即开通");
      return;
    }
    if (vipType == 1) {
      binding.vipTipView.setText(String.format(getString(R.string.vip_expire_time_tip),
        TimeUtils.millis2String(data.getVipEndTime() * 1000L, "yyyy-MM-dd")));
      binding.vipStatusView.setText("限时会员");
    } else {
      binding.vipTipView.setText("已解锁全场功能和模板");
      binding.vipStatusView.setText("尊贵的永久会员");
    }
  }

  private void refreshUserInfo() {
    ApiUtil.getInstance().requestUserInfo(this,
      new ApiUtil.OnApiListener<UserInfoApi.LoginResult>() {
        @Override
        public void onSuccess(UserInfoApi.LoginResult dat) {
          UserInfo userInfo = dat.getUserInfo();
          // The fresh info replaces the cached copy, so the next onResume draws nickname, id and
          // avatar from it.
          UserManager.saveUserInfo(userInfo);
          callUpdateVipStatus(UserFragment.this, userInfo);
        }

        @Override
        public boolean isFailure(HttpData httpData) {
          return ApiCallbackHelper.isFailure(this, httpData);
        }

        @Override
        public void onFail(Exception e) {
          // On failure the page keeps the cached values drawn in onResume.
          ApiCallbackHelper.onFail(this, e);
        }
      });
  }

  private void showDeleteFailed(){
    Toaster.show("删除失败");
  }

  private void showDeleteSuccess(){
    Toaster.show("删除成功");
  }

  public static void callOnDeleteSuccess(UserFragment fragment) {
    fragment.showDeleteSuccess();
  }

  public static void callOnDeleteFailed(UserFragment fragment) {
    fragment.showDeleteFailed();
  }

  public static ActivityResultLauncher<Intent> getMediaLauncher(UserFragment fragment) {
    return fragment.mediaLauncher;
  }

  public static void callOnMediaPicked(UserFragment fragment, String path) {
    fragment.onMediaPicked(path);
  }

  public static void callUploadAvatarApi(UserFragment fragment, String key) {
    fragment.uploadAvatarApi(key);
  }

  /**
   * Returns the live selection list itself, so callers' changes affect what buildSelectedIds
   * sends.
   */
  public static List<UserAvatarApi.UserAvatarData> getAvatars(UserFragment fragment) {
    return fragment.avatars;
  }

  public static SelectableAvatarAdapter getAdapter(UserFragment fragment) {
    return fragment.adapter;
  }
}
