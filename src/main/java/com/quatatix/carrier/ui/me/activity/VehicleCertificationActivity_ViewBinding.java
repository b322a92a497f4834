/*
 * Binds the views of VehicleCertificationActivity's layout to the activity's fields and wires 25
 * of them to the activity's single onViewClicked handler. The constructor first lets
 * NoMvpBaseActivity_ViewBinding bind its own views. It then looks up each id under the given root
 * view and fails fast if one is absent or of the wrong type. Clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind undoes all of it: it
 * nulls the activity's fields, removes the listeners, then hands off to the base class, and it may
 * run only once per instance.
 */
package com.quatatix.carrier.ui.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Each instance lives from construction until unbind and holds no state beyond the bound target
 * and the clickable views it must later clean up.
 */
public class VehicleCertificationActivity_ViewBinding extends NoMvpBaseActivity_ViewBinding {
  /**
   * Non-null exactly between construction and the first unbind call; unbind treats a null value
   * here as a repeat call and rejects it.
   */
  private VehicleCertificationActivity target;

  /**
   * Raw references to every view given a click listener, one per clickable id, 25 in all. They are
   * kept apart from the activity's typed fields because unbind clears those first and still needs
   * these views to remove the listeners.
   */
  private View ivJiaShiZhengClickView;
  private View ivCongYeZGZClickView;
  private View ivsfzZMClickView;
  private View ivsfzFMClickView;
  private View tvShowClickView;
  private View tvCarNumClickView;
  private View ivDaoLuYunSHuClickView;
  private View ivYyzZMClickView;
  private View ivYyzFMClickView;
  private View ivCarTopPhotoClickView;
  private View ivXingShiZhengZMClickView;
  private View ivXingShiZhengFMClickView;
  private View ivDaoLuYunSHuGClickView;
  private View ivYyzZMGClickView;
  private View ivYyzFMGClickView;
  private View ivCarTopPhotoGClickView;
  private View ivXingShiZhengZMGClickView;
  private View ivXingShiZhengFMGClickView;
  private View tvCarTypeClickView;
  private View tvCarLengthClickView;
  private View llSaveClickView;
  private View llDelClickView;
  private View llEditorClickView;
  private View ivNianJianYeClickView;
  private View ivNianJianYeGUAClickView;

  @UiThread
  public VehicleCertificationActivity_ViewBinding(VehicleCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains the layout's ids, so the binding can run against a view
   * other than the decor view.
   */
  @UiThread
  public VehicleCertificationActivity_ViewBinding(final VehicleCertificationActivity target,
      View source) {
    // The base binding runs first, so its fields are set before any lookup here. If a lookup below
    // throws, the base binding and the fields assigned so far stay in place, with their listeners
    // still attached.
    super(target, source);

    this.target = target;

    // Scratch slot reused for each clickable view, between its lookup and its cast.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // is not the requested class. The quoted description names the field in that error.
    target.alMain = Utils.findRequiredViewAsType(source, R.id.alMain, "field 'alMain'", AutoLinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    // Clickable views take two steps. findRequiredView returns the untyped view so it can be
    // stored for unbind, then castView checks it and converts it for the typed field. The
    // description also names the method, so the error for a missing view mentions both.
    view = Utils.findRequiredView(source, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng' and method 'onViewClicked'");
    target.ivJiaShiZheng = Utils.castView(view, R.id.ivJiaShiZheng, "field 'ivJiaShiZheng'", ImageView.class);
    ivJiaShiZhengClickView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending on the main thread. The flag it checks is shared by all its instances, so rapid taps
    // on two of these views also collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same method and passes the clicked view, which is
        // the only input onViewClicked has to tell the 25 views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ' and method 'onViewClicked'");
    target.ivCongYeZGZ = Utils.castView(view, R.id.ivCongYeZGZ, "field 'ivCongYeZGZ'", ImageView.class);
    ivCongYeZGZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivsfzZM, "field 'ivsfzZM' and method 'onViewClicked'");
    target.ivsfzZM = Utils.castView(view, R.id.ivsfzZM, "field 'ivsfzZM'", ImageView.class);
    ivsfzZMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivsfzFM, "field 'ivsfzFM' and method 'onViewClicked'");
    target.ivsfzFM = Utils.castView(view, R.id.ivsfzFM, "field 'ivsfzFM'", ImageView.class);
    ivsfzFMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShow is a TextView, yet the same clickable pattern applies; any view class can take a
    // listener this way.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click listener needs only the one-step typed lookup and leaves nothing to
    // detach in unbind.
    target.tvXiaoFeiZhangHuJieSuan = Utils.findRequiredViewAsType(source, R.id.tvXiaoFeiZhangHuJieSuan, "field 'tvXiaoFeiZhangHuJieSuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCarNum, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    tvCarNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as EditText despite the tv prefix. The class passed here decides the runtime check,
    // and the activity's field must be assignable from that class for this file to compile.
    target.tvDaoLuYunSHu = Utils.findRequiredViewAsType(source, R.id.tvDaoLuYunSHu, "field 'tvDaoLuYunSHu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu' and method 'onViewClicked'");
    target.ivDaoLuYunSHu = Utils.castView(view, R.id.ivDaoLuYunSHu, "field 'ivDaoLuYunSHu'", ImageView.class);
    ivDaoLuYunSHuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYyzZM, "field 'ivYyzZM' and method 'onViewClicked'");
    target.ivYyzZM = Utils.castView(view, R.id.ivYyzZM, "field 'ivYyzZM'", ImageView.class);
    ivYyzZMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYyzFM, "field 'ivYyzFM' and method 'onViewClicked'");
    target.ivYyzFM = Utils.castView(view, R.id.ivYyzFM, "field 'ivYyzFM'", ImageView.class);
    ivYyzFMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarTopPhoto, "field 'ivCarTopPhoto' and method 'onViewClicked'");
    target.ivCarTopPhoto = Utils.castView(view, R.id.ivCarTopPhoto, "field 'ivCarTopPhoto'", ImageView.class);
    ivCarTopPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXingShiZhengZM, "field 'ivXingShiZhengZM' and method 'onViewClicked'");
    target.ivXingShiZhengZM = Utils.castView(view, R.id.ivXingShiZhengZM, "field 'ivXingShiZhengZM'", ImageView.class);
    ivXingShiZhengZMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXingShiZhengFM, "field 'ivXingShiZhengFM' and method 'onViewClicked'");
    target.ivXingShiZhengFM = Utils.castView(view, R.id.ivXingShiZhengFM, "field 'ivXingShiZhengFM'", ImageView.class);
    ivXingShiZhengFMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheJiaHao = Utils.findRequiredViewAsType(source, R.id.tvCheJiaHao, "field 'tvCheJiaHao'", EditText.class);
    // The G-suffixed ids from here on repeat earlier ids one-for-one, and each gets its own field
    // and, for the images, its own stored view and listener.
    target.tvDaoLuYunSHuG = Utils.findRequiredViewAsType(source, R.id.tvDaoLuYunSHuG, "field 'tvDaoLuYunSHuG'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDaoLuYunSHuG, "field 'ivDaoLuYunSHuG' and method 'onViewClicked'");
    target.ivDaoLuYunSHuG = Utils.castView(view, R.id.ivDaoLuYunSHuG, "field 'ivDaoLuYunSHuG'", ImageView.class);
    ivDaoLuYunSHuGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYyzZMG, "field 'ivYyzZMG' and method 'onViewClicked'");
    target.ivYyzZMG = Utils.castView(view, R.id.ivYyzZMG, "field 'ivYyzZMG'", ImageView.class);
    ivYyzZMGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYyzFMG, "field 'ivYyzFMG' and method 'onViewClicked'");
    target.ivYyzFMG = Utils.castView(view, R.id.ivYyzFMG, "field 'ivYyzFMG'", ImageView.class);
    ivYyzFMGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarTopPhotoG, "field 'ivCarTopPhotoG' and method 'onViewClicked'");
    target.ivCarTopPhotoG = Utils.castView(view, R.id.ivCarTopPhotoG, "field 'ivCarTopPhotoG'", ImageView.class);
    ivCarTopPhotoGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXingShiZhengZMG, "field 'ivXingShiZhengZMG' and method 'onViewClicked'");
    target.ivXingShiZhengZMG = Utils.castView(view, R.id.ivXingShiZhengZMG, "field 'ivXingShiZhengZMG'", ImageView.class);
    ivXingShiZhengZMGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXingShiZhengFMG, "field 'ivXingShiZhengFMG' and method 'onViewClicked'");
    target.ivXingShiZhengFMG = Utils.castView(view, R.id.ivXingShiZhengFMG, "field 'ivXingShiZhengFMG'", ImageView.class);
    ivXingShiZhengFMGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheJiaHaoG = Utils.findRequiredViewAsType(source, R.id.tvCheJiaHaoG, "field 'tvCheJiaHaoG'", EditText.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.llShow, "field 'llShow'", LinearLayout.class);
    // tvCarType is a TextView that also takes clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvCarType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    tvCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCarLength is bound as an EditText and also given a click listener, so a tap on it reaches
    // onViewClicked as well as the field's own text input handling.
    view = Utils.findRequiredView(source, R.id.tvCarLength, "field 'tvCarLength' and method 'onViewClicked'");
    target.tvCarLength = Utils.castView(view, R.id.tvCarLength, "field 'tvCarLength'", EditText.class);
    tvCarLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarweight = Utils.findRequiredViewAsType(source, R.id.tvCarweight, "field 'tvCarweight'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", EditText.class);
    // These layout containers are bound only as fields, with no listener attached.
    target.llG = Utils.findRequiredViewAsType(source, R.id.llG, "field 'llG'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.llRG = Utils.findRequiredViewAsType(source, R.id.llRG, "field 'llRG'", LinearLayout.class);
    // llSave, llDel and llEditor are clickable containers and report through onViewClicked just
    // like the images.
    view = Utils.findRequiredView(source, R.id.llSave, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.llSave, "field 'llSave'", LinearLayout.class);
    llSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    llDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditor, "field 'llEditor' and method 'onViewClicked'");
    target.llEditor = Utils.castView(view, R.id.llEditor, "field 'llEditor'", LinearLayout.class);
    llEditorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resource ids written with underscores map here to camel-case fields, so rb_yes fills rbYes;
    // the field name in the third argument is what an error message reports.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivNianJianYe, "field 'ivNianJianYe' and method 'onViewClicked'");
    target.ivNianJianYe = Utils.castView(view, R.id.ivNianJianYe, "field 'ivNianJianYe'", ImageView.class);
    ivNianJianYeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivNianJianYe and ivNianJianYeGUA are separate clickable images, each with its own stored
    // view and listener.
    view = Utils.findRequiredView(source, R.id.ivNianJianYeGUA, "field 'ivNianJianYeGUA' and method 'onViewClicked'");
    target.ivNianJianYeGUA = Utils.castView(view, R.id.ivNianJianYeGUA, "field 'ivNianJianYeGUA'", ImageView.class);
    ivNianJianYeGUAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip and caption text views come last only by declaration order. Each lookup is
    // independent, so reordering them changes nothing except which missing id is reported first.
    target.tvDaoLuYunSHuTip = Utils.findRequiredViewAsType(source, R.id.tvDaoLuYunSHuTip, "field 'tvDaoLuYunSHuTip'", TextView.class);
    target.tvCarTopPhoto = Utils.findRequiredViewAsType(source, R.id.tvCarTopPhoto, "field 'tvCarTopPhoto'", TextView.class);
    target.tvXingShiZhengZM = Utils.findRequiredViewAsType(source, R.id.tvXingShiZhengZM, "field 'tvXingShiZhengZM'", TextView.class);
    target.tvXingShiZhengFM = Utils.findRequiredViewAsType(source, R.id.tvXingShiZhengFM, "field 'tvXingShiZhengFM'", TextView.class);
    target.tvNianJianYe = Utils.findRequiredViewAsType(source, R.id.tvNianJianYe, "field 'tvNianJianYe'", TextView.class);
    target.tvDaoLuYunSHuGTip = Utils.findRequiredViewAsType(source, R.id.tvDaoLuYunSHuGTip, "field 'tvDaoLuYunSHuGTip'", TextView.class);
    target.tvCarTopPhotoG = Utils.findRequiredViewAsType(source, R.id.tvCarTopPhotoG, "field 'tvCarTopPhotoG'", TextView.class);
    target.tvXingShiZhengZMG = Utils.findRequiredViewAsType(source, R.id.tvXingShiZhengZMG, "field 'tvXingShiZhengZMG'", TextView.class);
    target.tvXingShiZhengFMG = Utils.findRequiredViewAsType(source, R.id.tvXingShiZhengFMG, "field 'tvXingShiZhengFMG'", TextView.class);
    target.tvNianJianYeGUA = Utils.findRequiredViewAsType(source, R.id.tvNianJianYeGUA, "field 'tvNianJianYeGUA'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleCertificationActivity target = this.target;
    // Nothing is cleared when this throws, so a double unbind leaves no partial teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later step throws, a retry still hits
    // the guard above instead of running twice.
    this.target = null;

    // Setting the activity's fields to null drops its references to the view tree, and code in the
    // activity that reads these fields after unbind will get null.
    target.alMain = null;
    target.tvName = null;
    target.tvIdNumber = null;
    target.tvPhoneNum = null;
    target.ivJiaShiZheng = null;
    target.ivCongYeZGZ = null;
    target.ivsfzZM = null;
    target.ivsfzFM = null;
    target.tvShow = null;
    target.tvXiaoFeiZhangHuJieSuan = null;
    target.tvCarNum = null;
    target.tvDaoLuYunSHu = null;
    target.ivDaoLuYunSHu = null;
    target.ivYyzZM = null;
    target.ivYyzFM = null;
    target.ivCarTopPhoto = null;
    target.ivXingShiZhengZM = null;
    target.ivXingShiZhengFM = null;
    target.tvCheJiaHao = null;
    target.tvDaoLuYunSHuG = null;
    target.ivDaoLuYunSHuG = null;
    target.ivYyzZMG = null;
    target.ivYyzFMG = null;
    target.ivCarTopPhotoG = null;
    target.ivXingShiZhengZMG = null;
    target.ivXingShiZhengFMG = null;
    target.tvCheJiaHaoG = null;
    target.llShow = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarweight = null;
    target.tvNote = null;
    target.llG = null;
    target.llDriver = null;
    target.llRG = null;
    target.llSave = null;
    target.llDel = null;
    target.llEditor = null;
    target.rbYes = null;
    target.rbNo = null;
    target.radioGroup = null;
    target.ivNianJianYe = null;
    target.ivNianJianYeGUA = null;
    target.tvDaoLuYunSHuTip = null;
    target.tvCarTopPhoto = null;
    target.tvXingShiZhengZM = null;
    target.tvXingShiZhengFM = null;
    target.tvNianJianYe = null;
    target.tvDaoLuYunSHuGTip = null;
    target.tvCarTopPhotoG = null;
    target.tvXingShiZhengZMG = null;
    target.tvXingShiZhengFMG = null;
    target.tvNianJianYeGUA = null;

    // Listeners are removed through the stored raw views because the typed fields are already
    // null. Each anonymous listener captures target, so one left attached would keep the activity
    // reachable from its view.
    ivJiaShiZhengClickView.setOnClickListener(null);
    ivJiaShiZhengClickView = null;
    ivCongYeZGZClickView.setOnClickListener(null);
    ivCongYeZGZClickView = null;
    ivsfzZMClickView.setOnClickListener(null);
    ivsfzZMClickView = null;
    ivsfzFMClickView.setOnClickListener(null);
    ivsfzFMClickView = null;
    tvShowClickView.setOnClickListener(null);
    tvShowClickView = null;
    tvCarNumClickView.setOnClickListener(null);
    tvCarNumClickView = null;
    ivDaoLuYunSHuClickView.setOnClickListener(null);
    ivDaoLuYunSHuClickView = null;
    ivYyzZMClickView.setOnClickListener(null);
    ivYyzZMClickView = null;
    ivYyzFMClickView.setOnClickListener(null);
    ivYyzFMClickView = null;
    ivCarTopPhotoClickView.setOnClickListener(null);
    ivCarTopPhotoClickView = null;
    ivXingShiZhengZMClickView.setOnClickListener(null);
    ivXingShiZhengZMClickView = null;
    ivXingShiZhengFMClickView.setOnClickListener(null);
    ivXingShiZhengFMClickView = null;
    ivDaoLuYunSHuGClickView.setOnClickListener(null);
    ivDaoLuYunSHuGClickView = null;
    ivYyzZMGClickView.setOnClickListener(null);
    ivYyzZMGClickView = null;
    ivYyzFMGClickView.setOnClickListener(null);
    ivYyzFMGClickView = null;
    ivCarTopPhotoGClickView.setOnClickListener(null);
    ivCarTopPhotoGClickView = null;
    ivXingShiZhengZMGClickView.setOnClickListener(null);
    ivXingShiZhengZMGClickView = null;
    ivXingShiZhengFMGClickView.setOnClickListener(null);
    ivXingShiZhengFMGClickView = null;
    tvCarTypeClickView.setOnClickListener(null);
    tvCarTypeClickView = null;
    tvCarLengthClickView.setOnClickListener(null);
    tvCarLengthClickView = null;
    llSaveClickView.setOnClickListener(null);
    llSaveClickView = null;
    llDelClickView.setOnClickListener(null);
    llDelClickView = null;
    llEditorClickView.setOnClickListener(null);
    llEditorClickView = null;
    ivNianJianYeClickView.setOnClickListener(null);
    ivNianJianYeClickView = null;
    ivNianJianYeGUAClickView.setOnClickListener(null);
    ivNianJianYeGUAClickView = null;

    // The base teardown runs last, the reverse of construction, where the base bound first.
    super.unbind();
  }
}
