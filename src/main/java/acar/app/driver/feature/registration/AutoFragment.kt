/*
 * Collects a car's brand, model, plate number, year and color during registration and passes them
 * to the host context's Callback. Starting values travel in the arguments Bundle built by
 * newInstance and are put into the views by initializeUI, which onCreateView calls. Brand and
 * model are not typed in: clicks ask the callback to open a picker, and the host then calls
 * setBrand or setModel. Those setters write to binding, so they can only run after onCreateView.
 * validate checks the fields in a fixed order and shows only the first problem it finds.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationAutoBinding
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.feature.common.RxTextWatcher
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import timber.log.Timber

/**
 * Страница заполнения данных автомобиля.
 */
class AutoFragment : BaseRegistrationFragment() {

  /**
   * Implemented by the host context: the two select methods start a brand or model picker, and
   * onAutoDetailsReceived gets the checked data.
   */
  interface Callback {
    fun onSelectBrand()
    fun onSelectModel(brandId: Int)
    fun onAutoDetailsReceived(brand: AutoData.Brand, model: AutoData.Model, number: String, year: Int, color: String)
  }

  companion object {

    private const val ARG_BRAND: String = "arg_brand"
    private const val ARG_MODEL: String = "arg_model"
    private const val ARG_NUMBER: String = "arg_number"
    private const val ARG_YEAR: String = "arg_year"
    private const val ARG_MINIMAL_YEAR: String = "arg_minimal_year"
    private const val ARG_COLOR: String = "arg_color"

    /**
     * Создает страницу.
     *
     * @param brand       выбранная марка
     * @param model       выбранная модель
     * @param number      номер машины
     * @param year        год выпуска
     * @param minimalYear минимальный год выпуска
     * @param color       цвет
     * @return созданная страница
     */
    fun newInstance(
      brand: AutoData.Brand?,
      model: AutoData.Model?,
      number: String,
      year: Int,
      minimalYear: Int,
      color: String
    ): AutoFragment {
      val fragment = AutoFragment()
      val arguments = Bundle()
      arguments.putSerializable(ARG_BRAND, brand)
      arguments.putSerializable(ARG_MODEL, model)
      arguments.putString(ARG_NUMBER, number)
      arguments.putInt(ARG_YEAR, year)
      arguments.putInt(ARG_MINIMAL_YEAR, minimalYear)
      arguments.putString(ARG_COLOR, color)
      fragment.arguments = arguments
      return fragment
    }
  }

  /**
   * Holds the text-watcher subscriptions from initializeUI. onDestroyView calls clear, not
   * dispose, so the container can still take the subscriptions of the next view.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  private var callback: Callback? = null
  private var brand: AutoData.Brand? = null
  private var model: AutoData.Model? = null

  override fun getScreenName(): String = "registration_auto"

  private lateinit var binding: FragmentRegistrationAutoBinding

  override fun validate() {
    val number = binding.editNumber.text.toString().trim()
    // The text is normally an entry from the years list set in initializeUI; parseInt throws
    // NumberFormatException if it is not a number.
    val year = Integer.parseInt(binding.tvYear.text.toString())
    val color = binding.editColor.text.toString().trim()

    // A local copy lets Kotlin smart-cast the mutable property to non-null when passing it to the
    // callback.
    val brand = this.brand
    if (brand == null) {
      Toast.makeText(requireContext(), R.string.registration_auto_page_error_select_brand, Toast.LENGTH_LONG).show()
    } else if (model == null) {
      Toast.makeText(requireContext(), R.string.registration_auto_page_error_select_model, Toast.LENGTH_LONG).show()
    } else {
      val empty = getString(R.string.registration_name_page_error_field_empty)

      // The number is checked before the color, so each call shows at most one field error.
      if (number.isEmpty()) {
        binding.tilNumber.error = empty
      } else if (color.isEmpty()) {
        binding.tilColor.error = empty
      } else {
        // model is a mutable property, so let supplies a non-null value; the null case was already
        // handled above.
        model?.let { callback?.onAutoDetailsReceived(brand, it, number, year, color) }
      }
    }
  }

  /**
   * Устанавливает выбранную марку машины.
   *
   * @param brand марка машины
   */
  fun setBrand(brand: AutoData.Brand?) {
    // A model belongs to a brand, so a changed brand clears the model first. Passing an equal
    // brand keeps the current model.
    if (brand != this.brand) {
      setModel(null)
      this.brand = brand
      binding.brand.setText(brand?.name)
    }
  }

  /**
   * Устанавливает выбранную модель автомобиля.
   *
   * @param model модель автомобиля
   */
  fun setModel(model: AutoData.Model?) {
    this.model = model
    binding.model.setText(model?.name)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // as? gives null instead of throwing, so a context without Callback leaves callback null and
      // every callback call becomes a no-op.
      callback = context as? Callback
    } catch (e: ClassCastException) {
      Timber.e(e)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Runs each time the view is created, including when the page is shown again from the back
    // stack.
    AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_auto", emptyMap<String, Any>())

    binding = FragmentRegistrationAutoBinding.inflate(inflater, container, false)
    initializeUI()
    return binding.root
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  private fun initializeUI() {
    // The brand is set before the model because setBrand clears the model whenever the brand
    // changes.
    setBrand(arguments?.getSerializable(ARG_BRAND) as? AutoData.Brand?)
    setModel(arguments?.getSerializable(ARG_MODEL) as? AutoData.Model?)
    binding.editNumber.setText(arguments?.getString(ARG_NUMBER))
    binding.editColor.setText(arguments?.getString(ARG_COLOR))

    // без аргументов список начинается с 2000 года
    val minimalYear = arguments?.getInt(ARG_MINIMAL_YEAR) ?: 2000
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // getInt returns 0 for a missing key, so the 2000 default applies only when arguments itself
    // is null. The range includes both ends: a minimal year three below the current one gives four
    // entries, oldest first.
    val years = ArrayList<String>()
    for (year in minimalYear..currentYear) {
      years.add(year.toString())
    }

    binding.tvYear.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, years))

    // установим значение года, если он есть
    val newYear = arguments?.getInt(ARG_YEAR) ?: 0
    // The saved year is selected only if it is in the list. Zero, or a year outside the range,
    // falls back to years[0], the oldest year.
    if (newYear > 0) {
      val yearIndex = years.indexOf(newYear.toString())
      if (yearIndex != -1) {
        binding.tvYear.setText(years[yearIndex], false)
      } else {
        binding.tvYear.setText(years[0], false)
      }
    } else {
      binding.tvYear.setText(years[0], false)
    }

    // обработчики перехода к выбору марки/модели
    binding.tilBrand.setOnClickListener { callback?.onSelectBrand() }
    // Choosing a model needs the brand id, so with no brand only a short toast appears.
    binding.tilModel.setOnClickListener {
      brand?.let { b -> callback?.onSelectModel(b.id) } ?: Toast.makeText(
        requireContext(), R.string.registration_auto_page_message_select_brand, Toast.LENGTH_SHORT
      ).show()
    }

    // Typing a non-empty value clears the error that validate set on that field.
    disposables.add(RxTextWatcher.from(binding.editNumber)
      .subscribe { if (!it.isEmpty()) binding.tilNumber.error = "" })
    disposables.add(RxTextWatcher.from(binding.editColor)
      .subscribe { if (!it.isEmpty()) binding.tilColor.error = "" })
  }
}
