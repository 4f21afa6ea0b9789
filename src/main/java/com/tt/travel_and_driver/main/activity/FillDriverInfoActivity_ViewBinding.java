/*
 * Wires the views of a driver-information form into FillDriverInfoActivity and routes their clicks
 * back to it, in the form of a ButterKnife Unbinder. The constructor finds each view by resource
 * id under a root view, casts it to the field's type and stores it on the activity. Twenty-one of
 * those views also get a debouncing click listener that forwards to target.onViewClicked, and
 * those same views are kept in the *Bound fields. unbind() undoes both steps: it nulls the 44
 * activity fields and then detaches the 21 listeners, and it may run only once.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

/**
 * One instance serves one activity and one inflated layout. Its fields are filled in the
 * constructor and emptied in unbind(), so afterwards the instance holds no references and cannot
 * be reused.
 */
public class FillDriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats a null here as a second call and
   * throws.
   */
  private FillDriverInfoActivity target;

  /**
   * Each *Bound field keeps the exact view that was given a click listener, so unbind() can remove
   * the listener without another lookup. This matters because the activity's own field for the
   * same view is nulled before the listeners are cleared.
   */
  private View etCityCodeBound;

  private View etJoinTypeBound;

  private View etDrivingLicenceDateBound;

  private View etCarRegisterDateBound;

  private View etCarVehicleTypeBound;

  private View ivCardFrontBound;

  private View ivCardBackBound;

  private View ivDrivingLicenceFrontBound;

  private View ivDrivingLicenceBackBound;

  private View ivLogbookFrontBound;

  private View ivLogbookBackBound;

  private View ivCar1Bound;

  private View ivCar2Bound;

  private View ivCar3Bound;

  private View ivCar4Bound;

  private View ivManAndCardBound;

  private View ivManAndCarBound;

  private View ivNetQualificationBound;

  private View ivNetRoadBound;

  private View ivLogbookBackBackBound;

  /**
   * The commit button is tracked like the other clickable views. Its clicks reach the same
   * onViewClicked handler, so telling it apart from the photo slots is left to the activity.
   */
  private View btnCommitBound;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id is searched
   * in the full hierarchy. It must run after the content view is set; otherwise the first required
   * lookup finds nothing and throws.
   */
  public FillDriverInfoActivity_ViewBinding(FillDriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes findRequiredView throw, and a view of another
   * class makes castView throw. Both errors quote the description that names the field. If one
   * throws part way, the fields bound before it stay assigned on target. target is final because
   * each anonymous listener captures it.
   */
  public FillDriverInfoActivity_ViewBinding(final FillDriverInfoActivity target, View source) {
    this.target = target;

    // A single local is reused for every clickable binding. It carries the found view through the
    // cast, into the *Bound field and on to setOnClickListener.
    View view;
    // The description names both the field and onViewClicked because this view serves both. It
    // only matters as the exception message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_city_code, "field 'etCityCode' and method 'onViewClicked'");
    target.etCityCode = Utils.castView(view, R.id.et_fill_driver_info_city_code, "field 'etCityCode'", EditText.class);
    etCityCodeBound = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances, re-enabled by a
    // posted message. A fast double tap, or taps on two bound views in quick succession, therefore
    // reach onViewClicked once. p0 is the clicked view, which is what lets the single handler
    // branch on id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Join type follows the same click-bound pattern as city code. Both reach onViewClicked and
    // differ only in the view passed in.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_join_type, "field 'etJoinType' and method 'onViewClicked'");
    target.etJoinType = Utils.castView(view, R.id.et_fill_driver_info_join_type, "field 'etJoinType'", EditText.class);
    etJoinTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. They need no *Bound field, because unbind() only has to null the activity field
    // for them.
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_driver_name, "field 'etDriverName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_card_id, "field 'etCardId'", EditText.class);
    target.etDrivingLicenceId = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_driving_licence_id, "field 'etDrivingLicenceId'", EditText.class);
    // A clickable date field, bound and tracked the same way as city code and join type.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_driving_licence_date, "field 'etDrivingLicenceDate' and method 'onViewClicked'");
    target.etDrivingLicenceDate = Utils.castView(view, R.id.et_fill_driver_info_driving_licence_date, "field 'etDrivingLicenceDate'", EditText.class);
    etDrivingLicenceDateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Car owner and car number are plain inputs, bound with no listener and no *Bound field.
    target.etCarOwner = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_owner, "field 'etCarOwner'", EditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_number, "field 'etCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_car_register_date, "field 'etCarRegisterDate' and method 'onViewClicked'");
    target.etCarRegisterDate = Utils.castView(view, R.id.et_fill_driver_info_car_register_date, "field 'etCarRegisterDate'", EditText.class);
    etCarRegisterDateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarBrand = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_brand, "field 'etCarBrand'", EditText.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_type, "field 'etCarType'", EditText.class);
    target.etCarVehicleColor = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_vehicle_color, "field 'etCarVehicleColor'", EditText.class);
    // Vehicle type is the fifth and last clickable EditText. The clickable views after it are
    // ImageViews and the commit button.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_car_vehicle_type, "field 'etCarVehicleType' and method 'onViewClicked'");
    target.etCarVehicleType = Utils.castView(view, R.id.et_fill_driver_info_car_vehicle_type, "field 'etCarVehicleType'", EditText.class);
    etCarVehicleTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each photo slot is a pair: a clickable ImageView with a listener, followed by
    // a TextView without one. Both ids share the same suffix, so renaming a slot in the layout
    // means changing both lookups.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_card_front, "field 'ivCardFront' and method 'onViewClicked'");
    target.ivCardFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_card_front, "field 'ivCardFront'", ImageView.class);
    ivCardFrontBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label of a photo slot is only stored and never given a listener, so a tap on the label
    // does not reach onViewClicked.
    target.tvCardFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_card_front, "field 'tvCardFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_card_back, "field 'tvCardBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_driving_licence_front, "field 'ivDrivingLicenceFront' and method 'onViewClicked'");
    target.ivDrivingLicenceFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_driving_licence_front, "field 'ivDrivingLicenceFront'", ImageView.class);
    ivDrivingLicenceFrontBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrivingLicenceFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_driving_licence_front, "field 'tvDrivingLicenceFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_driving_licence_back, "field 'ivDrivingLicenceBack' and method 'onViewClicked'");
    target.ivDrivingLicenceBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_driving_licence_back, "field 'ivDrivingLicenceBack'", ImageView.class);
    ivDrivingLicenceBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrivingLicenceBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_driving_licence_back, "field 'tvDrivingLicenceBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_front, "field 'ivLogbookFront' and method 'onViewClicked'");
    target.ivLogbookFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_front, "field 'ivLogbookFront'", ImageView.class);
    ivLogbookFrontBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogbookFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_front, "field 'tvLogbookFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_back, "field 'ivLogbookBack' and method 'onViewClicked'");
    target.ivLogbookBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_back, "field 'ivLogbookBack'", ImageView.class);
    ivLogbookBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogbookBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_back, "field 'tvLogbookBack'", TextView.class);
    // The four car photo slots repeat the pair pattern with suffixes 1 to 4. Each slot gets its
    // own listener instance and its own *Bound field.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_1, "field 'ivCar1' and method 'onViewClicked'");
    target.ivCar1 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_1, "field 'ivCar1'", ImageView.class);
    ivCar1Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCar1 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_1, "field 'tvCar1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_2, "field 'ivCar2' and method 'onViewClicked'");
    target.ivCar2 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_2, "field 'ivCar2'", ImageView.class);
    ivCar2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCar2 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_2, "field 'tvCar2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_3, "field 'ivCar3' and method 'onViewClicked'");
    target.ivCar3 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_3, "field 'ivCar3'", ImageView.class);
    ivCar3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCar3 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_3, "field 'tvCar3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_4, "field 'ivCar4' and method 'onViewClicked'");
    target.ivCar4 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_4, "field 'ivCar4'", ImageView.class);
    ivCar4Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCar4 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_4, "field 'tvCar4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_man_and_card, "field 'ivManAndCard' and method 'onViewClicked'");
    target.ivManAndCard = Utils.castView(view, R.id.iv_fill_driver_info_photo_man_and_card, "field 'ivManAndCard'", ImageView.class);
    ivManAndCardBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManAndCard = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_man_and_card, "field 'tvManAndCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_man_and_car, "field 'ivManAndCar' and method 'onViewClicked'");
    target.ivManAndCar = Utils.castView(view, R.id.iv_fill_driver_info_photo_man_and_car, "field 'ivManAndCar'", ImageView.class);
    ivManAndCarBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManAndCar = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_man_and_car, "field 'tvManAndCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_net_qualification, "field 'ivNetQualification' and method 'onViewClicked'");
    target.ivNetQualification = Utils.castView(view, R.id.iv_fill_driver_info_photo_net_qualification, "field 'ivNetQualification'", ImageView.class);
    ivNetQualificationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNetQualification = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_net_qualification, "field 'tvNetQualification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_net_road, "field 'ivNetRoad' and method 'onViewClicked'");
    target.ivNetRoad = Utils.castView(view, R.id.iv_fill_driver_info_photo_net_road, "field 'ivNetRoad'", ImageView.class);
    ivNetRoadBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNetRoad = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_net_road, "field 'tvNetRoad'", TextView.class);
    // The last photo slot, ivLogbookBackBack, follows the same pair pattern. Each lookup is
    // independent, so the order of these blocks does not change the result.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_back_back, "field 'ivLogbookBackBack' and method 'onViewClicked'");
    target.ivLogbookBackBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_back_back, "field 'ivLogbookBackBack'", ImageView.class);
    ivLogbookBackBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogbookBackBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_back_back, "field 'tvLogbookBackBack'", TextView.class);
    // The commit view is cast to Button. If a layout change turns this id into another widget
    // class, castView throws here.
    view = Utils.findRequiredView(source, R.id.btn_fill_driver_info_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_fill_driver_info_commit, "field 'btnCommit'", Button.class);
    btnCommitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field first, so a second call throws instead of
   * touching views that are already gone. The local is still needed to reach the activity's
   * fields.
   */
  @Override
  public void unbind() {
    FillDriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 44 activity fields are nulled, including the 23 that never had a listener. Activity code
    // that uses a view after unbind() will see null.
    target.etCityCode = null;
    target.etJoinType = null;
    target.etDriverName = null;
    target.etCardId = null;
    target.etDrivingLicenceId = null;
    target.etDrivingLicenceDate = null;
    target.etCarOwner = null;
    target.etCarNumber = null;
    target.etCarRegisterDate = null;
    target.etCarBrand = null;
    target.etCarType = null;
    target.etCarVehicleColor = null;
    target.etCarVehicleType = null;
    target.ivCardFront = null;
    target.tvCardFront = null;
    target.ivCardBack = null;
    target.tvCardBack = null;
    target.ivDrivingLicenceFront = null;
    target.tvDrivingLicenceFront = null;
    target.ivDrivingLicenceBack = null;
    target.tvDrivingLicenceBack = null;
    target.ivLogbookFront = null;
    target.tvLogbookFront = null;
    target.ivLogbookBack = null;
    target.tvLogbookBack = null;
    target.ivCar1 = null;
    target.tvCar1 = null;
    target.ivCar2 = null;
    target.tvCar2 = null;
    target.ivCar3 = null;
    target.tvCar3 = null;
    target.ivCar4 = null;
    target.tvCar4 = null;
    target.ivManAndCard = null;
    target.tvManAndCard = null;
    target.ivManAndCar = null;
    target.tvManAndCar = null;
    target.ivNetQualification = null;
    target.tvNetQualification = null;
    target.ivNetRoad = null;
    target.tvNetRoad = null;
    target.ivLogbookBackBack = null;
    target.tvLogbookBackBack = null;
    target.btnCommit = null;

    // Each listener captures target, so clearing the listeners cuts the views' path back to the
    // activity. Nulling each *Bound field afterwards means this object no longer holds the views
    // either.
    etCityCodeBound.setOnClickListener(null);
    etCityCodeBound = null;
    etJoinTypeBound.setOnClickListener(null);
    etJoinTypeBound = null;
    etDrivingLicenceDateBound.setOnClickListener(null);
    etDrivingLicenceDateBound = null;
    etCarRegisterDateBound.setOnClickListener(null);
    etCarRegisterDateBound = null;
    etCarVehicleTypeBound.setOnClickListener(null);
    etCarVehicleTypeBound = null;
    ivCardFrontBound.setOnClickListener(null);
    ivCardFrontBound = null;
    ivCardBackBound.setOnClickListener(null);
    ivCardBackBound = null;
    ivDrivingLicenceFrontBound.setOnClickListener(null);
    ivDrivingLicenceFrontBound = null;
    ivDrivingLicenceBackBound.setOnClickListener(null);
    ivDrivingLicenceBackBound = null;
    ivLogbookFrontBound.setOnClickListener(null);
    ivLogbookFrontBound = null;
    ivLogbookBackBound.setOnClickListener(null);
    ivLogbookBackBound = null;
    ivCar1Bound.setOnClickListener(null);
    ivCar1Bound = null;
    ivCar2Bound.setOnClickListener(null);
    ivCar2Bound = null;
    ivCar3Bound.setOnClickListener(null);
    ivCar3Bound = null;
    ivCar4Bound.setOnClickListener(null);
    ivCar4Bound = null;
    ivManAndCardBound.setOnClickListener(null);
    ivManAndCardBound = null;
    ivManAndCarBound.setOnClickListener(null);
    ivManAndCarBound = null;
    ivNetQualificationBound.setOnClickListener(null);
    ivNetQualificationBound = null;
    ivNetRoadBound.setOnClickListener(null);
    ivNetRoadBound = null;
    ivLogbookBackBackBound.setOnClickListener(null);
    ivLogbookBackBackBound = null;
    // The commit button is the last listener removed. After this the binding holds neither the
    // activity nor any view.
    btnCommitBound.setOnClickListener(null);
    btnCommitBound = null;
  }
}
