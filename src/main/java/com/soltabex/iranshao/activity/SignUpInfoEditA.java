/*
 * An Android screen for adding or editing one sign-up entry. The "come4" intent extra picks the
 * mode: 292 starts from empty fields, and 294 edits the RegisterUser passed as JSON in the "data"
 * extra. Each form field is a SettingEditVM bound to the layout. Picker fields open dialogs when a
 * SelectTypeEvent arrives over EventBus, and the dialog callbacks write the chosen value back into
 * the model and refresh its view. CountryCityPresenter loads the country and region lists, which
 * are cached as JSON for the pickers. Save runs checkValue, builds a RegisterUser through
 * SignUpDetailHelper.Builder and hands it to SignUpDetailPresenter, whose result callbacks show a
 * toast and close the screen.
 */
package com.soltabex.iranshao.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.SettingEditText;
import com.soltabex.iranshao.databinding.SignupinfoEditABinding;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.CountryRegion;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;
import com.soltabex.iranshao.entities.response.RegistrationResp;
import com.soltabex.iranshao.events.KeyboardActionNextEvent;
import com.soltabex.iranshao.events.SelectTypeEvent;
import com.soltabex.iranshao.fragment.BirthdayDialogFragment;
import com.soltabex.iranshao.fragment.CityDialogFragment;
import com.soltabex.iranshao.fragment.SinglePickDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSignUpDetailComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.SignUpDetailPresenter;
import com.soltabex.iranshao.mvp.viewmodels.BooleanVM;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;
import com.soltabex.iranshao.mvp.views.CountryCityView;
import com.soltabex.iranshao.mvp.views.SignUpDetailView;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.SignUpDetailHelper;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the dialog listener interfaces so the picker, birthday and city dialogs can return
 * their selections directly to this activity.
 */
public class SignUpInfoEditA
		extends BaseA
		implements SignUpDetailView, SinglePickDialogFragment.SingleListener, CountryCityView,
		BirthdayDialogFragment.DateListener, CityDialogFragment.CityListener {

	@Inject CountryCityPresenter countryCityPresenter;
	@Inject SignUpDetailPresenter presenter;

	private SignupinfoEditABinding binding;

	private SettingEditVM name;
	private SettingEditVM cardNumber;
	private SettingEditVM passportFitstName;
	private SettingEditVM passportLastName;
	private SettingEditVM passportNumber;
	private SettingEditVM email;
	private SettingEditVM phone;
	private SettingEditVM wechat;
	private SettingEditVM gender;
	private SettingEditVM bloodType;
	private SettingEditVM birthday;
	private SettingEditVM country;
	private SettingEditVM city;
	private SettingEditVM address;
	private SettingEditVM shirtMode;
	private SettingEditVM sosName;
	private SettingEditVM sosPhone;

	private BooleanVM isDefaultUser;

	/**
	 * If the value is anything other than 292 or 294, the title and delete button stay as laid
	 * out, the fields are not put into edit mode, and submit sends no request.
	 */
	private int type = 0;       //0:表示没有值;292:代表add user 294代表edit other

	/**
	 * Stays null until showCity runs. It is passed to the builder's city step and used to map the
	 * stored region id back to a name.
	 */
	private ArrayList<CountryRegion> regions;
	/**
	 * Only assigned in mode 294. In every other mode it stays null, which is why updateCityName
	 * checks it before reading region_id.
	 */
	private RegisterUser user;

	/**
	 * Both strings stay null until their responses arrive. The picker handlers test them for
	 * emptiness and re-request the list when they are missing.
	 */
	private String countryStr;
	private String cityStr;
	/**
	 * The index in this list is what KeyboardActionNextEvent.type refers to, so the order of the
	 * adds in initVM sets the "next field" order.
	 */
	private ArrayList<SettingEditText> viewList;

	@Override protected void setupActivityComponent(AppComponent appComponent) {
		DaggerSignUpDetailComponent.builder()
								   .activityModule(new ActivityModule(this))
								   .appComponent(appComponent)
								   .build()
								   .inject(this);
	}

	@Override protected void onResume() {
		super.onResume();
		// The page name passed here must match the one in onPageEnd so that Umeng pairs the start
		// and end of the visit.
		MobclickAgent.onPageStart("SignUpInfoEditA");
		MobclickAgent.onResume(this);
	}

	@Override protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SignUpInfoEditA");
		MobclickAgent.onPause(this);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_edit:
				editMode();
				break;
			case R.id.menu_save:
				// The keyboard is hidden whether or not validation passes. Save does nothing more
				// when a check fails, because each check marks its own field or shows a toast.
				if (checkValue()) {
					submit();
				}
				KeyboardHelper.hideDelay(binding.cardName);
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.signupinfo_edit_a);
		// Registered here and unregistered in onDestroy, so the SelectTypeEvent and
		// KeyboardActionNextEvent handlers only fire while the activity exists.
		EventBus.getDefault().register(this);
		// This must be attached before initVM, because initVM calls country() and city() right
		// away and their responses come back through this view.
		countryCityPresenter.attachView(this);
		// A missing extra yields 0, the "no mode" value.
		type = getIntent().getIntExtra("come4", 0);
		initView(type);
		initVM(type);
		initCardAndPassport();
		// Attached last because the presenter is first used only when delete or save is tapped.
		presenter.attachView(this);
	}

	@Override protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initView(int type) {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		if (type == 292) {
			ab.setTitle("添加报名信息");
			binding.deleteUser.setVisibility(View.GONE);
		} else if (type == 294) {
			ab.setTitle("编辑报名信息");
			binding.deleteUser.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * All view models are created and bound before any user data is copied in, so initUser can
	 * write into existing ObservableFields.
	 */
	private void initVM(int type) {
		name = new SettingEditVM();
		cardNumber = new SettingEditVM();
		passportFitstName = new SettingEditVM();
		passportLastName = new SettingEditVM();
		passportNumber = new SettingEditVM();
		email = new SettingEditVM();
		phone = new SettingEditVM();
		wechat = new SettingEditVM();
		gender = new SettingEditVM();
		bloodType = new SettingEditVM();
		birthday = new SettingEditVM();
		country = new SettingEditVM();
		city = new SettingEditVM();
		address = new SettingEditVM();
		shirtMode = new SettingEditVM();
		sosName = new SettingEditVM();
		sosPhone = new SettingEditVM();
		isDefaultUser = new BooleanVM();

		binding.setName(name);
		binding.setCardNumber(cardNumber);
		binding.setPassportFirstName(passportFitstName);
		binding.setPassportLastName(passportLastName);
		binding.setPassportNumber(passportNumber);
		binding.setEmail(email);
		binding.setPhone(phone);
		binding.setWechat(wechat);
		binding.setGender(gender);
		binding.setBloodType(bloodType);
		binding.setBirthday(birthday);
		binding.setCountry(country);
		binding.setCity(city);
		binding.setAddress(address);
		binding.setShirtMode(shirtMode);
		binding.setSosName(sosName);
		binding.setSosPhone(sosPhone);
		binding.setIsDefaultUser(isDefaultUser);

		if (type == 292) {
			editMode();
		} else if (type == 294) {
			// The JSON is deserialized with Gson into the user being edited, and its values are
			// pushed into the fields. Both modes then end in editMode.
			String userStr = getIntent().getStringExtra("data");
			user = new Gson().fromJson(userStr, RegisterUser.class);
			initUser();
			editMode();
		}

		// Both lists are requested every time the screen opens. The results arrive asynchronously
		// in showCountry and showCity.
		countryCityPresenter.country();
		countryCityPresenter.city();

		binding.deleteUser.setOnClickListener(view -> {
			// Deleting sends the id of the user loaded from the intent.
			presenter.deleteRegistration(user.id);
		});
		// Only free-text fields are listed here. Picker fields such as gender or city take no
		// keyboard focus.
		viewList = new ArrayList<>();
		viewList.add(binding.cardName);
		viewList.add(binding.cardNumber);
		viewList.add(binding.passportFirstName);
		viewList.add(binding.passportLastName);
		viewList.add(binding.passportNumber);
		viewList.add(binding.email);
		viewList.add(binding.phone);
		viewList.add(binding.wechat);
		viewList.add(binding.address);
		viewList.add(binding.sosName);
		viewList.add(binding.sosPhone);
	}

	/**
	 * City is not set here because the stored value is a region id. updateCityName converts it to
	 * a name once the region list has loaded.
	 */
	private void initUser() {
		name.value.set(user.name);
		cardNumber.value.set(user.certificate_number);
		passportFitstName.value.set(user.passport_first_name);
		passportLastName.value.set(user.passport_last_name);
		passportNumber.value.set(user.passport_no);
		email.value.set(user.email);
		phone.value.set(user.phone_number);
		wechat.value.set(user.wechat);
		// The stored gender code is converted to the displayed label by ViewUtils.getCNgender. The
		// picker then writes that label back into the same field.
		gender.value.set(ViewUtils.getCNgender(user.gender));
		bloodType.value.set(user.blood_type);
		birthday.value.set(user.birth_date);
		country.value.set(user.nationality);
		address.value.set(user.address);
		shirtMode.value.set(user.tshirt_size);
		sosName.value.set(user.emergency_contact_name);
		sosPhone.value.set(user.emergency_contact_phone_number);
		isDefaultUser.value.set(user.myself);
	}

	private boolean checkValue() {
		boolean nameOrpassport, email, phone, gender, error, sosPhone;
		nameOrpassport = checkNameOrPassport();
		email = checkEmail();
		phone = checkPhone();
		gender = checkGender();
		error = findErrorValue();
		sosPhone = checkSosPhone();
		// Each result is computed into its own variable and combined with non-short-circuit &.
		// This way every check runs and marks its own field or toast, even after an earlier one
		// has failed.
		return nameOrpassport & email & phone & gender & error & sosPhone;
	}

	private boolean findErrorValue() {

		// Always returns true, so it never changes the outcome of checkValue.
		return true;
	}

	private boolean checkPhone() {
		return binding.phone.checkSelf();
	}

	private boolean checkGender() {
		return binding.gender.checkSelf();
	}

	//报名紧急联系人手机号不能和报名者一样
	private boolean checkSosPhone() {
		// An empty emergency phone always passes. Otherwise, an exact string match with the
		// applicant's phone fails; for example, both "12345" fails, while "12345" and "12346"
		// passes.
		String phoneValue = phone.value.get();
		String sosPhoneVaule = sosPhone.value.get();
		boolean result = true;
		if (!TextUtils.isEmpty(sosPhoneVaule)) {
			if (sosPhoneVaule.equals(phoneValue)) {
				ToastUtils.show(this, "紧急联系人与报名者手机号不能相同");
				result = false;
			}
		}
		return result;
	}

	private boolean checkEmail() {
		return binding.email.checkSelf();
	}

	/**
	 * Called in both modes, so editing starts with the fields already unlocked. It also enables
	 * the default-user checkbox, which the free-text list does not cover.
	 */
	private void editMode() {
		binding.isDefaultUser.setEnabled(true);
		ViewUtils.toEditMode(binding.cardName, binding.cardNumber, binding.passportFirstName,
				binding.passportLastName, binding.passportNumber, binding.email, binding.phone, binding.wechat,
				binding.address, binding.sosName, binding.sosPhone);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.signupinfo_save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * On success, the toast text depends on the mode and the screen closes. On failure, only the
	 * first field error is shown; if there are none, the user sees nothing.
	 */
	@Override public void show(RegistrationResp response) {
		if (response.success) {
			if (type == 292) {
				ToastUtils.show(this, "添加成功");
				finish();
			} else if (type == 294) {
				ToastUtils.show(this, "修改成功");
				finish();
			}
		} else {
			if (response.field_errors != null && response.field_errors.size() > 0) {
				ToastUtils.show(this, response.field_errors.get(0).message);
			}
		}
	}

	/**
	 * Any unsuccessful delete response is reported with the same generic retry message, whatever
	 * the cause.
	 */
	@Override public void deleteRegistration(BaseResp resp) {
		if (resp.success) {
			ToastUtils.show(this, "删除成功");
			finish();
		} else {
			ToastUtils.show(this, "网络错误，可稍后重试");
		}
	}

	/**
	 * Behaves like show on failure: only the first field error is displayed.
	 */
	@Override public void updateRegistration(RegistrationResp resp) {
		if (resp.success) {
			ToastUtils.show(this, "更新成功");
			finish();
		} else {
			if (resp.field_errors != null && resp.field_errors.size() > 0) {
				ToastUtils.show(this, resp.field_errors.get(0).message);
			}
		}
	}

	private void submit() {
		// The city step needs regions to turn the chosen name back into a region id. If the region
		// list has not arrived yet, regions is still null here.
		RegisterUser userItem = new SignUpDetailHelper.Builder().name(name)
																.idCard(cardNumber)
																.passportFirstName(passportFitstName)
																.passportLastName(passportLastName)
																.passportNumber(passportNumber)
																.email(email)
																.phone(phone)
																.wechat(wechat)
																.gender(gender)
																.bloodType(bloodType)
																.birthday(birthday)
																.country(country)
																.city(city, regions)
																.address(address)
																.shirtMode(shirtMode)
																.sosName(sosName)
																.sosPhone(sosPhone)
																.isDefaultUser(isDefaultUser.value.get())
																.build();

		if (type == 292) {
			presenter.addRegistration(userItem);
		} else if (type == 294) {
			// Copying the loaded id makes the update target the existing entry instead of creating
			// a new one.
			userItem.id = user.id;
			presenter.updateRegistration(userItem);
		}
		// The event is tracked once the request has been sent, before any response. It counts
		// saves that passed validation, not saves that succeeded.
		SensorUtils.track(this, "app_settings_signupinfo_done");
		if (isDefaultUser.value.get()) {
			SensorUtils.track(this, "app_settings_signupinfo_default");
		}
	}

	@Subscribe public void onSelectTypeEvent(SelectTypeEvent event) {
		// Event codes: 4 gender, 5 blood type, 9 shirt size, 6 birthday, 7 country, 8 city. The
		// same codes come back in onSingListener. The second argument to getSelected is the
		// fallback used when the field is empty.
		if ((4 == event.type)) {
			SinglePickDialogFragment dialogFragment = SinglePickDialogFragment.newInstance(4,
					ViewUtils.getSelected(gender.value.get(), "男"));
			dialogFragment.show(getFragmentManager(), "gender");
		} else if ((5 == event.type)) {
			SinglePickDialogFragment dialogFragment = SinglePickDialogFragment.newInstance(5,
					ViewUtils.getSelected(bloodType.value.get(), "A"));
			dialogFragment.show(getFragmentManager(), "bloodType");
		} else if ((9 == event.type)) {
			SinglePickDialogFragment dialogFragment = SinglePickDialogFragment.newInstance(9,
					ViewUtils.getSelected(shirtMode.value.get(), "M"));
			dialogFragment.show(getFragmentManager(), "shirtMode");
		} else if (6 == event.type) {
			String dateStr = birthday.value.get();
			// An empty birthday is replaced by a fixed date before splitting, so the date dialog
			// always opens on a valid date.
			if (TextUtils.isEmpty(dateStr)) dateStr = "1990-06-15";
			String[] dates = ViewUtils.getDateSpilt(dateStr);
			BirthdayDialogFragment dialogFragment = BirthdayDialogFragment.newInstance(dates);
			dialogFragment.show(getFragmentManager(), "date");
		} else if (7 == event.type) {
			// If the country list has not loaded yet, the user is told to try again and the
			// request is repeated. The dialog only opens on a later tap.
			if (TextUtils.isEmpty(countryStr)) {
				ToastUtils.show(this, "请稍后点击");
				countryCityPresenter.country();
			} else {
				SinglePickDialogFragment dialogFragment = SinglePickDialogFragment.newInstance(7,
						ViewUtils.getSelected(country.value.get(), "中国"), countryStr);
				dialogFragment.show(getFragmentManager(), "country");
			}
		} else if (8 == event.type) {
			if (TextUtils.isEmpty(cityStr)) {
				ToastUtils.show(this, "请稍后点击");
				countryCityPresenter.city();
			} else {
				// Only the last part of the stored "province city" string is used to preselect a
				// choice. The dialog reuses the "country" fragment tag.
				CityDialogFragment dialogFragment = CityDialogFragment.newInstance("",
						ViewUtils.getSelected(ViewUtils.getCityStrLast(city.value.get()), "上海市"), cityStr);
				dialogFragment.show(getFragmentManager(), "country");
			}
		}
	}

	/**
	 * Each type code matches the one passed to newInstance in onSelectTypeEvent. City results
	 * bypass this method and arrive in onCityListener. updateData makes the custom view show the
	 * new value.
	 */
	@Override public void onSingListener(int type, String value) {
		if (type == 4) {
			gender.value.set(value);
			binding.gender.updateData();
		} else if (type == 5) {
			bloodType.value.set(value);
			binding.bloodType.updateData();
		} else if (type == 9) {
			shirtMode.value.set(value);
			binding.shirtMode.updateData();
		} else if (type == 7) {
			country.value.set(value);
			binding.country.updateData();
		}
	}

	@Override public void onDateListener(String[] yymmdd) {
		// Joins the three parts with dashes; for example, {"1990","06","15"} becomes "1990-06-15",
		// the same format the birthday handler splits.
		birthday.value.set(yymmdd[0] + "-" + yymmdd[1] + "-" + yymmdd[2]);
		binding.birthday.updateData();
	}

	@Override public void showCountry(CountryResponse resp) {
		// The nationality list is kept as a JSON string because that is the form the country
		// picker takes.
		countryStr = new Gson().toJson(resp.nationalities);
	}

	@Override public void showCity(CityResponse resp) {
		// Both the parsed regions and their JSON are kept: the list resolves ids, and the JSON
		// feeds the city dialog.
		regions = resp.regions;
		cityStr = new Gson().toJson(resp.regions);
		//可以获取到nameID对 更新view了
		ViewUtils.runonUIDelay(SignUpInfoEditA.this, () -> {
			updateCityName();
		}, 600);
	}

	@Override public void showChinaCity(ChinaCityResp countryResponse) {

	}

	@Override public void onCityListener(String[] values) {
		city.value.set(getCityStr(values));
		binding.city.updateData();
	}

	/**
	 * Each part is prefixed with a space, then the first space is removed. For example,
	 * {"Hubei","Wuhan"} becomes " Hubei Wuhan" and then "Hubei Wuhan". An empty array gives "".
	 */
	private String getCityStr(String[] values) {
		String result = "";
		for (String item : values) {
			result += " " + item;
		}
		return result.replaceFirst(" ", "");
	}

	/*****************Check Value********/
	private void initCardAndPassport() {
		// Two watchers make the ID-card pair and the passport trio mutually required.
		// RxTextView.textChanges emits the current text on subscribe, so the required marks are
		// set as soon as this runs.
		Observable<CharSequence> cardNameChange = RxTextView.textChanges(binding.cardName.getContentEditText());
		Observable<CharSequence> cardNumberChange = RxTextView.textChanges(binding.cardNumber.getContentEditText());
		Observable<CharSequence> passportFirstNameChange = RxTextView.textChanges(
				binding.passportFirstName.getContentEditText());
		Observable<CharSequence> passportLastNameChange = RxTextView.textChanges(
				binding.passportLastName.getContentEditText());
		Observable<CharSequence> passportNumberChange = RxTextView.textChanges(
				binding.passportNumber.getContentEditText());

		Observable.merge(cardNameChange, cardNumberChange)
				  .map(item -> TextUtils.isEmpty(binding.cardName.getEditContent() + binding.cardNumber.getEditContent()))
				  .subscribe(new Action1<Boolean>() {
					  @Override public void call(Boolean must) {
						  binding.passportFirstName.updateMustState(must);
						  binding.passportLastName.updateMustState(must);
						  binding.passportNumber.updateMustState(must);
					  }
				  }, throwable -> throwable.printStackTrace());

		Observable<CharSequence> passportNameChange = Observable.merge(passportFirstNameChange, passportLastNameChange);

		// Mirror of the first watcher: when the first name, last name and passport number are all
		// empty, the two ID-card fields become required.
		Observable.merge(passportNumberChange, passportNameChange)
				  .map(item -> TextUtils.isEmpty(
						  binding.passportFirstName.getEditContent() + binding.passportLastName.getEditContent()
								  + binding.passportNumber.getEditContent()))
				  .subscribe(new Action1<Boolean>() {
					  @Override public void call(Boolean must) {
						  binding.cardName.updateMustState(must);
						  binding.cardNumber.updateMustState(must);
					  }
				  }, throwable -> throwable.printStackTrace());
	}

	/**
	 * true表示验证通过,false表示没通过
	 */
	private boolean checkNameOrPassport() {
		// The branches run in order, and the first match decides. First, a complete ID card whose
		// number is not in error mode passes. Next, a complete passport trio passes. After that,
		// partly filled rows mark their missing field through toMustButNull and fail. If
		// everything is empty, a toast asks for one of the two.
		boolean result = false;
		String cardNameValue = name.value.get();
		String cardNumberValue = cardNumber.value.get();
		String passportFirstNameVaule = passportFitstName.value.get();
		String passportLastNameValue = passportLastName.value.get();
		String passportNumberValue = passportNumber.value.get();

		// This branch reads the error state left by earlier checks and does not call checkSelf
		// first.
		if (!TextUtils.isEmpty(cardNameValue) && !TextUtils.isEmpty(
				cardNumberValue) && !binding.cardNumber.isErrorMode()) {
			// 填写了身份证,且身份证号码正确
			result = true;
		} else if (!TextUtils.isEmpty(passportFirstNameVaule) && !TextUtils.isEmpty(
				passportLastNameValue) && !TextUtils.isEmpty(
				passportNumberValue)) {
			// 证件那一行全部填了
			result = true;
		} else if (!TextUtils.isEmpty(cardNameValue)) {
			// 填了身份证姓名
			if (TextUtils.isEmpty(cardNumberValue)) {
				// For example, a name with an empty card number lands here: the number field is
				// flagged as required, and validation fails.
				binding.cardNumber.toMustButNull();
				result = false;
			} else {
				// 填了身份证姓名，也填了身份证号 验证号码是否正确
				binding.cardNumber.checkSelf();
				if (binding.cardNumber.isErrorMode()) {
					result = false;
				} else {
					result = true;
				}
			}
		} else if (!TextUtils.isEmpty(cardNumberValue)) {
			// 只填了身份证号
			binding.cardNumber.checkSelf();
			if (binding.cardNumber.isErrorMode()) {
				// 身份证号不正确
				result = false;
			} else {
				// 身份证号码正确，提示身份证姓名是否为空
				if (TextUtils.isEmpty(cardNameValue)) {
					binding.cardName.toMustButNull();
					result = false;
				} else {
					result = true;
				}
			}
		} else if (!TextUtils.isEmpty(passportFirstNameVaule)) {
			// 证件这一行填了拼音名字
			if (!TextUtils.isEmpty(passportLastNameValue)) {
				// 填了拼音姓和名
				if (TextUtils.isEmpty(passportNumber.value.get())) {
					// 没填护照号
					binding.passportNumber.toMustButNull();
					result = false;
				} else {
					if (binding.passportNumber.isErrorMode()) {
						// 护照号不正确
						result = false;
					} else {
						// 护照号正确
						result = true;
					}
				}
			} else {
				// 没填拼音姓
				binding.passportLastName.toMustButNull();
				result = false;
			}
		} else if (!TextUtils.isEmpty(passportLastNameValue)) {
			// 证件这一行填了拼音姓
			if (!TextUtils.isEmpty(passportFirstNameVaule)) {
				// 填了拼音姓和名
				if (TextUtils.isEmpty(passportNumber.value.get())) {
					// 没填护照号
					binding.passportNumber.toMustButNull();
					result = false;
				} else {
					// 填写了护照号
					if (binding.passportNumber.isErrorMode()) {
						// 护照号不正确
						result = false;
					} else {// 护照号正确
						result = true;
					}
				}
			} else {
				// 没填拼音名
				binding.passportFirstName.toMustButNull();
				result = false;
			}
		} else if (!TextUtils.isEmpty(passportNumber.value.get())) {
			// 证件这一行只填了护照号
			binding.passportNumber.checkSelf();
			if (binding.passportNumber.isErrorMode()) {
				// 护照号不正确
				result = false;
			} else {
				// 护照号码正确，提示拼音姓名是否为空
				if (TextUtils.isEmpty(passportFirstNameVaule + passportLastNameValue)) {
					// 拼音姓名全空
					binding.passportFirstName.toMustButNull();
					binding.passportLastName.toMustButNull();
					result = false;
				} else if (TextUtils.isEmpty(passportFirstNameVaule) || TextUtils.isEmpty(passportLastNameValue)) {
					if (TextUtils.isEmpty(passportFirstNameVaule)) {
						binding.passportFirstName.toMustButNull();
					}
					if (TextUtils.isEmpty(passportLastNameValue)) {
						binding.passportLastName.toMustButNull();
					}
					result = false;
				} else {
					result = true;
				}
			}
		} else if (TextUtils.isEmpty(cardNameValue) && TextUtils.isEmpty(
				cardNumberValue) && TextUtils.isEmpty(passportFirstNameVaule) && TextUtils.isEmpty(
				passportLastNameValue) && TextUtils.isEmpty(passportNumberValue)) {
			// The toast is posted 300 ms later on the UI thread, and validation fails at once.
			ViewUtils.runonUIDelay(SignUpInfoEditA.this, () -> {
				ToastUtils.show(SignUpInfoEditA.this, "身份证和护照选填一项！");
			}, 300);
			result = false;
		}
		return result;
	}

	/**
	 * It runs from the delayed callback in showCity. It only acts in edit mode, when the loaded
	 * user has a region id.
	 */
	private void updateCityName() {
		if (user != null) {
			if (!TextUtils.isEmpty(user.region_id)) {
				city.value.set(ViewUtils.getNamefromCityID(regions, user.region_id));
				binding.city.updateData();
			}
		}
	}

	@Subscribe public void onKeyboardActionNextEvent(KeyboardActionNextEvent event) {
		// The event type is used as an index into viewList. An index past the last field is
		// ignored, so "next" on the last field does nothing.
		if (event.type < viewList.size()) {
			viewList.get(event.type).requestContentFocus();
		}
	}
}
