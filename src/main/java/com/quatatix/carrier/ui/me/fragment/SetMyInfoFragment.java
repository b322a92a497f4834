/*
 * Shows and edits the carrier's profile: it masks the stored phone number, hands the profile views
 * to the presenter to fill, and lets the user change the avatar and the city address. The avatar
 * flow runs through a bottom popup to the camera (request 11) or the gallery (request 1). Both
 * results are sent to a UCrop crop (request 111), and the cropped file is uploaded. The returned
 * server path is kept in touXiangImageUrl and shown. A city picked on NetCitySelectActivity is
 * kept in city. Any String posted on EventBus makes the presenter save the current avatar path,
 * address view and city.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;
import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.cityselect.City;
import com.quatatix.carrier.cityselect.NetCitySelectActivity;
import com.quatatix.carrier.common.Constant;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.UploadItemEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.NewPhoneNumberActivity;
import com.quatatix.carrier.ui.me.activity.VehicleCertificationActivity;
import com.quatatix.carrier.ui.me.contract.SetMyInfoContract;
import com.quatatix.carrier.ui.me.presenter.SetMyInfoPresenter;
import com.quatatix.carrier.ui.view.ChoosePopwindow;
import com.quatatix.carrier.utils.AppUtils;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.TimeUtils;
import com.quatatix.carrier.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料主页
 */
public class SetMyInfoFragment extends BaseFragment implements SetMyInfoContract.ViewPart {

	@BindView(R.id.ll)
	LinearLayout                   ll;
	@BindView(R.id.lay_touxiang)
	LinearLayout                   layTouxiang;       //修改头像
	@BindView(R.id.im_touxiang)
	RoundedImageView               imTouxiang;
	@BindView(R.id.tx_myname)
	TextView                       txMyname;          //姓名
	@BindView(R.id.lay_name)
	LinearLayout                   layName;           //昵称
	@BindView(R.id.tx_sex)
	TextView                       txSex;             //性别
	@BindView(R.id.lay_sex)
	LinearLayout                   laySex;            //性别
	@BindView(R.id.txBind_phone)
	TextView                       txBind_phone;
	@BindView(R.id.lay_mobphone)
	LinearLayout                   layMobphone;       //绑定的手机号码
	@BindView(R.id.tx_myaddress)
	TextView                       txMyaddress;
	@BindView(R.id.lay_myaddress)
	LinearLayout                   layMyaddress;      //我的地址
	@BindView(R.id.tx_realName)
	TextView                       txRealName;
	@BindView(R.id.lay_realName)
	LinearLayout                   layRealName;       //实名认证
	@BindView(R.id.tx_realCar)
	TextView                       txRealCar;
	@BindView(R.id.lay_car)
	LinearLayout                   layCar;            //车辆认证
	
	/**
	 * Created in onViewCreated unless setPresenter already supplied one; every data load, save and
	 * large-image view goes through it.
	 */
	private SetMyInfoContract.Presenter presenter;
	/**
	 * A new popup is built on every avatar tap, and only the latest one is referenced for
	 * dismissal.
	 */
	private ChoosePopwindow             popwindow;
	/**
	 * Timestamp naming the camera output file. It is set when the camera is launched and read
	 * again in onActivityResult to rebuild the same Pictures/<imageTime>.jpg path, so both places
	 * must use it unchanged.
	 */
	private String imageTime;
	
	
	/**
	 * Request codes: 1 for a gallery pick, 11 for a camera shot, 111 for the UCrop crop that both
	 * of them lead into.
	 */
	static final int REQUEST_IMAGE_PICKER1   = 1;
	static final int REQUEST_IMAGE_PICKER1_C = 111;
	static final int REQUEST_IMAGE_PICKER1_P = 11;
	/**
	 * Last city returned by the city picker; null until one is chosen, and passed as-is to
	 * presenter.save.
	 */
	private City city;
	private Uri imageUri;
	/**
	 * Server-relative path of the last uploaded avatar, built as savedPath/savedName; stays empty
	 * until an upload succeeds and is what presenter.save sends.
	 */
	private String touXiangImageUrl = "";
	private boolean isFromResult;
	/**
	 * Set to "一" by initPopwindow. The camera and gallery choices only start an activity when it
	 * equals that value, and choiceThree passes it to presenter.bigImage.
	 */
	private String slotKey = "";
	
	
	/**
	 * Runs after onCreateView has bound the views, so the presenter set up here can be handed the
	 * bound widgets.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(presenter==null){
			presenter = new SetMyInfoPresenter(this);
		}
		// Called on every view creation, while the presenter instance itself is kept across view
		// rebuilds.
		presenter.subscribe();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_userinfo, container, false);
		// Binds the @BindView fields and the @OnClick handler to this layout; those fields are
		// null until this runs.
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Nullable
	@Override
	public void onStart() {
		super.onStart();
	}
	
	

	@Override
	public BaseActivity getMyContext() {
		// mActivity comes from BaseFragment; this is the context the presenter and SPUtils lookups
		// use.
		return mActivity;
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void loadData() {
		// The stored user name is shown as a masked phone number. Characters 0-2 and everything
		// from index 7 on are kept, so "12345678901" shows as "123****8901". The value is expected
		// to have at least seven characters, otherwise substring throws.
		String userPhone = (String) SPUtils.get(getMyContext(), SPKey.userName, "");
		txBind_phone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length()));
		txBind_phone.setTextColor(getResources().getColor(R.color.gray9_ysd));
		
		// The presenter fills the avatar, name, address and certification views itself.
		presenter.initData(imTouxiang, txMyname, txMyaddress, txRealName, txRealCar);
	}
	
	@Override
	public void setPresenter(SetMyInfoContract.Presenter presenter) {
		this.presenter = presenter;
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	/**
	 * ButterKnife routes clicks on all listed ids here, each through a debouncing listener.
	 */
	@OnClick({R.id.lay_touxiang, R.id.tx_myname, R.id.lay_realName,
			R.id.lay_car, R.id.llToolbarAddFriend, R.id.tvBack,
			R.id.tx_myaddress, R.id.lay_mobphone, R.id.lay_myaddress})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.lay_car://车辆认证
			
			startActivity(VehicleCertificationActivity.class);
			
			break;
		
		case R.id.lay_touxiang: // 修改头像
			
			// "一" is the only value the popup's camera and gallery branches act on.
			initPopwindow("一");
			
			break;
		case R.id.tvBack:
			getActivity().finish();
			break;
		case R.id.tx_myaddress:
			Intent intent = new Intent(mActivity, NetCitySelectActivity.class);
			intent.putExtra("personal", true);
			// Request code 8. The answer is expected with result code 8 and a "city" extra,
			// handled in onActivityResult.
			startActivityForResult(intent, 8);
			
			break;
		case R.id.lay_mobphone:
			startActivity(NewPhoneNumberActivity.class);
			break;
		default:
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Paired with the registration in onCreate, so events keep arriving while the view is
		// destroyed and rebuilt, until the fragment itself is destroyed.
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EventBus throws if the same subscriber is registered twice, hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@SuppressLint("SetTextI18n")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSaveEvent(String event) {
		
		
		// The event's content is ignored. Any String posted on the bus triggers a save of the
		// current avatar path, the address TextView and city, which may still be empty or null if
		// nothing was changed.
		presenter.save(touXiangImageUrl,txMyaddress,city);
		
	}
	
	@NonNull
	private StringBuilder getAddress(City city) {
		StringBuilder builder = new StringBuilder();
		// A province is prefixed only when it contains 省 or 自治区, and null parts become empty. So
		// 广东省/广州市/天河区 gives 广东省广州市天河区, while 北京市/北京市/朝阳区 drops the province and gives 北京市朝阳区.
		builder.append(city.getProvince() != null && (city.getProvince().contains("省") || city.getProvince().contains
				("自治区")) ?
				city.getProvince() : "");
		builder.append(city.getCity() != null ? city.getCity() : "");
		builder.append(city.getDistrict() != null ? city.getDistrict() : "");
		return builder;
	}
	
	
	private void initPopwindow(String str) {
		KeyBoardUtils.closeKeybord(mActivity, ll); //隐藏键盘
		
		this.slotKey = str;
		
		popwindow = new ChoosePopwindow(mActivity, 3);
		popwindow.setOnSelectListener(new ChoosePopwindow.OnSelectListener() {
			@Override
			public void choiceOne(View v) {
				
				popwindow.dismiss();
				
				// The camera writes to a file this fragment names, so the result handler can
				// locate it from imageTime alone.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// Android 7.0 及以上通过 ContentResolver 获取拍照输出的 uri
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					ContentValues contentValues = new ContentValues(1);
					contentValues.put(MediaStore.Images.Media.DATA,
							Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
									+ File.separator + (imageTime = TimeUtils.getCurrentTime()) + ".jpg");
					Uri outputUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							contentValues);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
					
					if ("一".equals(slotKey)) {
						startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
					}
				} else {
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment
									.DIRECTORY_PICTURES) + File.separator + (imageTime = TimeUtils.getCurrentTime())
									+ ".jpg")));
					if ("一".equals(slotKey)) {
						startActivityForResult(intent, REQUEST_IMAGE_PICKER1_P);
					}
				}
			}
			
			@Override
			public void choiceTwo(View v) {
				
				popwindow.dismiss();
				
				// Gallery pick; the returned URI is resolved to a file path in onActivityResult.
				Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				
				if ("一".equals(slotKey)) {
					startActivityForResult(it, REQUEST_IMAGE_PICKER1);
				}
			}
			
			@Override
			public void choiceThree(View v) {
				// Shows the current avatar large; the popup is not dismissed here.
				presenter.bigImage(slotKey);
				
			}
			
			@Override
			public void cancel() {
				popwindow.dismiss();
			}
			
			@Override
			public void popdismiss() {
				// Restores full opacity however the popup was closed, undoing the 0.6 dimming
				// applied when it was shown.
				AppUtils.setBackgroundAlpha(getActivity(), 1f);
			}
		});
		if (!popwindow.isShowing()) {
			// Shown at the bottom of ll, with the rest of the activity dimmed to 60% opacity.
			popwindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
			AppUtils.setBackgroundAlpha(getActivity(), 0.6f);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case REQUEST_IMAGE_PICKER1:
			
			Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1");
			if (resultCode == Activity.RESULT_OK) {
				Uri originalUri = data.getData();        //获得图片的uri
				String imgPath;
				ContentResolver contentResolver = mActivity.getContentResolver();
				// The picked URI is turned into a real file path through its DATA column, so that
				// on 7.0+ it can be shared again through FileProvider for UCrop. If the query
				// returns no cursor, nothing happens.
				Cursor cursor = contentResolver.query(originalUri, new String[]{MediaStore.Images.Media.DATA},
						null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, new File(imgPath));
					} else {
						imageUri = originalUri;
					}
					// Gallery and camera results both lead to the crop request 111 here.
					AppUtils.startUCropForFragment(mActivity, SetMyInfoFragment.this, REQUEST_IMAGE_PICKER1_C,
							imageUri);
				}
			}
			break;
		case REQUEST_IMAGE_PICKER1_P:
			Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_P");
			if (resultCode == Activity.RESULT_OK) {
				// Rebuilds the exact path the camera wrote to from imageTime.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment
						.DIRECTORY_PICTURES) + File.separator + imageTime + ".jpg");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					imageUri = FileProvider.getUriForFile(mActivity, Constant.FILEPROVIDER, file);
					AppUtils.startUCropForFragment(mActivity, SetMyInfoFragment.this, REQUEST_IMAGE_PICKER1_C,
							imageUri);
				} else {
					imageUri = Uri.fromFile(file);//获得图片的uri
					AppUtils.startUCropForFragment(mActivity, SetMyInfoFragment.this, REQUEST_IMAGE_PICKER1_C,
							imageUri);
					
				}
			}
			break;
		
		case REQUEST_IMAGE_PICKER1_C:
			Log.e("GifHeaderParser", "REQUEST_IMAGE_PICKER1_C");
			// A null intent or a missing output means the crop was backed out of, reported with a
			// 取消 toast.
			if (data == null) {
				ToastUtils.showShort(mActivity, "取消");
			} else {
				final Uri resultUri = UCrop.getOutput(data);
				if (resultUri == null) {
					ToastUtils.showShort(mActivity, "取消");
				} else {
					Log.e("uploadFile", new File(UCrop.getOutput(data).getPath())
							.length() / 1024 + "KB");
					// Uploads the cropped file. On success the first entry's savedPath and
					// savedName are joined, so "img/a" and "b.jpg" give "img/a/b.jpg", which is
					// stored for the next save and shown in the avatar view. An empty result list
					// leaves everything unchanged.
					AppModel.getInstance()
							.uploadFile(UCrop.getOutput(data).getPath(), new BaseApi
									.CallBack<List<UploadItemEntity>>
									(mActivity) {
								@Override
								public void onNextStep(List<UploadItemEntity> data, String msg) {
									if (data.size() != 0) {
										UploadItemEntity
												entity = data.get(0);
										touXiangImageUrl = entity.getSavedPath() + "/" + entity
												.getSavedName();
										ToastUtils.showShort(mActivity,
												"上传成功");
										// The disk cache is bypassed for this load; the photograph
										// mipmap shows while loading and on error.
										Glide.with(mActivity).load
                                                ("http://api.freight.example:8800/upload/" + touXiangImageUrl)
												.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
												.error(R.mipmap.photograph)
												.placeholder(R.mipmap.photograph)
												.into(imTouxiang);
									}
									
								}
								
								@Override
								public void onPreStep() {
								
								}
								
								@Override
								public void onCompleteStep() {
								
								}
								
								@Override
								public void onErrorStep(Throwable e) {
								
								}
							});
				}
			}
			
			break;
		case UCrop.RESULT_ERROR:
			// Reads the UCrop error from the returned intent and logs its message only when one is
			// present.
			final Throwable cropError = UCrop.getError(data);
			if (cropError != null) {
				Log.i("RESULT_ERROR", cropError.getMessage());
			}
			break;
		
		case 8:
			// The city picker replies with result code 8 instead of RESULT_OK.
			if (resultCode == 8) {
				// Kept for the next presenter.save as well as shown in the address view.
				city = data.getParcelableExtra("city");
				
				StringBuilder builder = getAddress(city);
				// Skips the text update if the bound view is gone.
				if (txMyaddress != null) {
					txMyaddress.setText(builder.toString());
				}
			}
		default:
			break;
		}
	}
	
	
}
