/*
 * Builds and shows the app's dialogs as Context extensions: a loading spinner, plus bottom sheets
 * for password reset, sorting, adding a comment, choosing a photo source, gender and city. Each
 * bottom sheet finds its views, wires a click handler that hands the user's choice to the caller's
 * lambda, rounds its corners to 16 and shows itself. Every function except the photo-source picker
 * returns the dialog so the caller can dismiss it later. The sort dialogs preselect the choice
 * stored in Preferences but never write it back.
 */
package app.tourism.utils.extensions

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourism.R
import app.tourism.data.sources.local.Preferences
import app.tourism.model.City
import app.tourism.model.Gender
import app.tourism.model.Sort
import app.tourism.ui.adapter.SortAdapter
import app.tourism.utils.ContentType
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.shawnlin.numberpicker.NumberPicker
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Shows the loader at once and returns it, so the caller must dismiss it. Touching outside does
 * not close it, but the back button is not blocked.
 */
fun Context.loader(): Dialog {
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_loader)
    // A transparent window background leaves only the layout's own content visible, without the
    // theme's dialog frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
}

/**
 * The email argument prefills the field. Each tap passes the current, possibly edited text to the
 * listener. The sheet stays open, so the caller closes it through the returned dialog.
 */
fun Context.showDialogForgotPassword(email: String, listenerSendEmail: (String) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_login_forgot_password)

    val customView = dialog.getCustomView()

    val etEmail = customView.findViewById<EditText>(R.id.etEmail)
    val btnSendEmail = customView.findViewById<View>(R.id.btnSendEmail)
    etEmail.setText(email)
    btnSendEmail.setOnClickListener { listenerSendEmail(etEmail.text.toString()) }

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}

fun Context.showDialogObjectsSort(listener: (Sort) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_objects_sort_by)

    val customView = dialog.getCustomView()

    // With nothing saved, the preselection falls back to DATE_DESC. valueOf throws if the stored
    // string is not a Sort constant name.
    val sort = Sort.valueOf(Preferences.objectsSort ?: Sort.DATE_DESC.name)
    val adapter = SortAdapter(sort)

    adapter.setOnItemClickListener { _, _, position ->
        if (position == adapter.selectedSort.ordinal)
            return@setOnItemClickListener

        adapter.selectItem(position)
        // selectItem runs first, so selectedSort already holds the new choice when it reaches the
        // listener.
        listener(adapter.selectedSort)
        dialog.dismiss()
    }

    customView.findViewById<RecyclerView>(R.id.items).adapter = adapter

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}

/**
 * This matches the objects sort dialog and reuses its layout, but reads its preselection from
 * Preferences.toursSort.
 */
fun Context.showDialogToursSort(listener: (Sort) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_objects_sort_by)

    val customView = dialog.getCustomView()

    val sort = Sort.valueOf(Preferences.toursSort ?: Sort.DATE_DESC.name)
    val adapter = SortAdapter(sort)

    adapter.setOnItemClickListener { _, _, position ->
        if (position == adapter.selectedSort.ordinal)
            return@setOnItemClickListener

        adapter.selectItem(position)
        listener(adapter.selectedSort)
        dialog.dismiss()
    }

    customView.findViewById<RecyclerView>(R.id.items).adapter = adapter

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}

fun Context.showDialogNewComment(listenerAddComment: (text: String, rating: Int) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_object_new_comment)

    val customView = dialog.getCustomView()

    val etComment = customView.findViewById<EditText>(R.id.etComment)
    val rating = customView.findViewById<MaterialRatingBar>(R.id.rating)
    val btnAddComment = customView.findViewById<View>(R.id.btnAddComment)

    // toInt drops the fraction, so a rating of 3.5 is passed as 3. The sheet stays open after the
    // tap.
    btnAddComment.setOnClickListener { listenerAddComment(etComment.text(), rating.rating.toInt()) }

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}

fun Context.showPickerContentType(listenerContentType: (ContentType) -> Unit) {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .title(text = "Выбор фотографии")
            .listItems(items = listOf("Камера", "Галлерея"),
                    selection = { _, indexSelected, _ ->
                        listenerContentType(ContentType.values()[indexSelected])
                    })

    dialog.cornerRadius(16f)
    dialog.show()
}

fun Context.showPickerGender(listenerSaveGender: (Gender) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_profile_picker)

    val customView = dialog.getCustomView()

    val title = customView.findViewById<TextView>(R.id.title)
    val picker = customView.findViewById<NumberPicker>(R.id.picker)
    val btnSave = customView.findViewById<View>(R.id.btnSave)

    title.text = "Выберите пол"

    val genders = Gender.values().map { it.title }
    picker.minValue = 0
    // The picker range covers exactly the list's indices, so picker.value can index
    // Gender.values() directly. With three entries, for example, maxValue is 2.
    picker.maxValue = genders.size - 1
    // Turning wrapping off stops a scroll past the last entry from jumping back to the first.
    picker.wrapSelectorWheel = false
    picker.displayedValues = genders.toTypedArray()
    btnSave.setOnClickListener {
        listenerSaveGender(Gender.values()[picker.value])
        dialog.dismiss()
    }

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}

fun Context.showPickerCities(cities: List<City>?, listenerSaveCity: (String) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_profile_picker)

    val customView = dialog.getCustomView()

    val title = customView.findViewById<TextView>(R.id.title)
    val picker = customView.findViewById<NumberPicker>(R.id.picker)
    val btnSave = customView.findViewById<View>(R.id.btnSave)

    title.text = "Выберите город"

    // A null or empty list (cities not loaded yet) offers only "Не выбрано", the label the settings
    // show for no city.
    val names = cities?.map { it.name }.orEmpty().ifEmpty { listOf("Не выбрано") }
    picker.minValue = 0
    picker.maxValue = names.size - 1
    picker.wrapSelectorWheel = false
    picker.displayedValues = names.toTypedArray()
    btnSave.setOnClickListener {
        // The listener receives the city's name, not the City object. When no cities are
        // available, it receives the placeholder "Не выбрано".
        listenerSaveCity(names[picker.value])
        dialog.dismiss()
    }

    dialog.cornerRadius(16f)
    dialog.show()
    return dialog
}
