/*
 * Acts as several unrelated callbacks at once, with the `kind` field choosing the behavior of
 * `get`, `toString` and `construct`. The typeface methods all funnel through the companion's
 * `createTypeface`, which builds on `Typeface.DEFAULT` or on a family looked up by name.
 * `selectModule` compares a local and a remote module version through `IVersions` and reports the
 * outcome in a `SelectionResult`. `processRegistrar` copies a registrar's components and swaps the
 * factory of each named one. The companion also turns strings and files into okio paths.
 */
package font.provider

import android.content.Context
import android.graphics.Typeface
import app.limits.IVersions
import app.limits.LocaleUtils
import app.limits.SelectionResult
import app.limits.VersionPolicy
import com.google.android.gms.internal.measurement.ClientFlagsHolder
import com.google.android.gms.internal.measurement.ClientFlagsImpl
import com.google.android.gms.internal.measurement.ConfigFlagsHolder
import com.google.android.gms.internal.measurement.ConfigFlagsImpl
import com.google.android.gms.internal.measurement.MeasurementFlagsHolder
import com.google.android.gms.internal.measurement.MeasurementFlagsImpl
import com.google.android.gms.internal.measurement.SdkFlagsHolder
import com.google.android.gms.internal.measurement.SdkFlagsImpl
import com.google.android.gms.internal.measurement.ServiceFlagsHolder
import com.google.android.gms.internal.measurement.ServiceFlagsImpl
import com.google.android.gms.internal.measurement.UploadFlagsHolder
import com.google.android.gms.internal.measurement.UploadFlagsImpl
import com.google.firebase.components.ComponentRegistrar
import components.Component
import datastore.CorruptionException
import datastore.CorruptionHandler
import flags.FlagSupplier
import font.FontVariationSettings
import font.FontWeight
import font.GenericFontFamily
import font.PlatformTypefaces
import font.TypefaceHelperMethodsApi28
import function.Function
import gson.LinkedTreeMap
import gson.ObjectConstructor
import menu.MenuBuilder
import menu.MenuPresenterCallback
import monitoring.TracedComponentFactory
import okio.Buffer
import okio.Path
import okio.internal.toPath
import registrar.ComponentRegistrarProcessor
import java.io.File

class FontProvider (
    @JvmField val kind: Int
) : Function, ObjectConstructor, CorruptionHandler, PlatformTypefaces,
    VersionPolicy, MenuPresenterCallback, FlagSupplier, ComponentRegistrarProcessor {

	/**
	 * Rethrows the same exception instead of returning a replacement value, so the corruption
	 * reaches the caller.
	 */
	override fun handleCorruption(ex: CorruptionException): Any? { throw ex }

	override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

	/**
	 * A null family makes `createTypeface` start from `Typeface.DEFAULT`; with weight Normal and
	 * style 0 it returns `Typeface.DEFAULT` itself.
	 */
	override fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface? {

		return createTypeface(null, fontWeight, fontStyle)
	}

	override fun createNamed(
		genericFontFamily: GenericFontFamily,
		fontWeight: FontWeight,
		fontStyle: Int
	): Typeface? {

		// Resolves the family by the string in `genericFontFamily.name` through the same path as
		// any named family.
		return createTypeface(genericFontFamily.name, fontWeight, fontStyle)
	}

	override fun optionalOnDeviceFontFamilyByName(
		fontWeight: FontWeight,
		fontStyle: Int,
		variationSettings: FontVariationSettings,
		context: Context
	): Typeface? {

        // With this value none of the four generic names below match, so the `else` branch
        // resolves the typeface.
        val familyName = "sans-serif-medium"

		// The chosen typeface, or null, goes to `LocaleUtils.setFontVariationSettings` with
		// `variationSettings` and `context`, and that call's return value is the result.
		return LocaleUtils.setFontVariationSettings(when {
			"sans-serif".equals(familyName)
				-> createTypeface("sans-serif", fontWeight, fontStyle)

			"serif".equals(familyName)
				-> createTypeface("serif", fontWeight, fontStyle)

			"monospace".equals(familyName)
				-> createTypeface("monospace", fontWeight, fontStyle)

			"cursive".equals(familyName)
				-> createTypeface("cursive", fontWeight, fontStyle)

			else -> {
				val typeface = createTypeface(familyName, fontWeight, fontStyle)
				// Style 1 means italic and any other value upright, the same mapping
				// `createTypeface` uses.
				val isItalic = fontStyle == 1

				// Шрифт по имени считается найденным, только если он отличается от системного по умолчанию
				if (
					typeface != TypefaceHelperMethodsApi28.INSTANCE.create(
                        Typeface.DEFAULT,
                        fontWeight.weight,
                        isItalic)
					&& typeface != createTypeface(null, fontWeight, fontStyle)
				) typeface else null
			}
		}, variationSettings, context)
	}

	/**
	 * Selection is 0 when both versions are 0, -1 when the local version is at least the remote
	 * one, and 1 otherwise; for example local 3 and remote 5 gives 1, 5 and 5 gives -1, and 0 and
	 * 2 gives 1.
	 */
	override fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult {
		val result = SelectionResult()
		val local = versions.getLocalVersion(context, moduleId)
		result.localVersion = local
		var selection = 1
		var effectiveLocal = 0
		val remote: Int
		// The flag passed to `getRemoteVersion` is true only when no local version exists.
		if (local != 0) {
			remote = versions.getRemoteVersion(context, moduleId, false)
			result.remoteVersion = remote
		} else {
			remote = versions.getRemoteVersion(context, moduleId, true)
			result.remoteVersion = remote
		}
		val localVersion = result.localVersion
		if (localVersion == 0) {
			if (remote == 0) {
				selection = 0
				result.selection = selection
				return result
			}
		} else {
			effectiveLocal = localVersion
		}
		if (effectiveLocal >= remote) {
			selection = -1
		}
		result.selection = selection
		return result
	}

	/**
	 * Each branch first fetches its holder's supplier value and casts it to the matching Impl
	 * type, so a different type there throws `ClassCastException`. The result is the Boolean read
	 * from that class's flag, and any kind outside 23–28 reads `ConfigFlagsImpl.flag`.
	 */
	override fun get(): Any = when (kind) {
		23 -> {
			MeasurementFlagsHolder.supplier.get() as MeasurementFlagsImpl
			MeasurementFlagsImpl.primaryFlag.get() as Boolean
		}
		24 -> {
			MeasurementFlagsHolder.supplier.get() as MeasurementFlagsImpl
			MeasurementFlagsImpl.secondaryFlag.get() as Boolean
		}
		25 -> {
			ServiceFlagsHolder.supplier.get() as ServiceFlagsImpl
			ServiceFlagsImpl.flag.get() as Boolean
		}
		26 -> {
			ClientFlagsHolder.supplier.get() as ClientFlagsImpl
			ClientFlagsImpl.flag.get() as Boolean
		}
		27 -> {
			SdkFlagsHolder.supplier.get() as SdkFlagsImpl
			SdkFlagsImpl.flag.get() as Boolean
		}
		28 -> {
			UploadFlagsHolder.supplier.get() as UploadFlagsImpl
			UploadFlagsImpl.flag.get() as Boolean
		}
		else -> {
			ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
			ConfigFlagsImpl.flag.get() as Boolean
		}
	}

	// Оборачивает фабрики именованных компонентов
	override fun processRegistrar(registrar: ComponentRegistrar): List<*> {
		val list = ArrayList<Any?>()
		// The unchecked cast assumes every element is a `Component`; output order matches the
		// registrar's and no component is dropped.
		for (component in registrar.components as List<Component>) {
			var current = component
			val name = current.name
			// Unnamed components pass through unchanged. Named ones are rebuilt with every field
			// copied except the factory, which becomes a `TracedComponentFactory` built from 4,
			// the name and the original component.
			if (name != null) {
				val factory = TracedComponentFactory(4, name, current)
				current = Component(
					name,
					current.providedInterfaces,
					current.dependencies,
					current.instantiation,
					current.type,
					factory,
					current.publishedEvents
				)
			}
			list.add(current)
		}
		return list
	}

	// toString

	override fun toString() = when (kind) {
		// Only kind 4 gets this label; other kinds fall back to the default class-and-hash string.
		4 -> "IdentityFunction"
		else -> super.toString()
	}


	// overrides

	override fun apply(arg: Any?) = arg

	/**
	 * Kind 9 yields a new empty `LinkedTreeMap` and every other kind a new empty `ArrayList`, on
	 * each call.
	 */
	override fun construct() = when (kind) {
		9 -> LinkedTreeMap<Any, Any>()
		else -> ArrayList<Any>()
	}

	override fun onOpenSubMenu(subMenu: MenuBuilder) = false


	// companion

	companion object {

		/**
		 * Style 0, weight Normal and a null or empty name together return `Typeface.DEFAULT`
		 * without creating anything. Otherwise a null name uses DEFAULT as the base and any other
		 * name, even an empty one, goes through `Typeface.create(name, 0)`. Weight and italic are
		 * then applied; for example (null, weight 700, style 1) gives DEFAULT at weight 700,
		 * italic.
		 */
		@JvmStatic
		fun createTypeface(
			familyName: String?,
			weight: FontWeight,
			style: Int
		): Typeface? {

			if (
				style == 0
				&& weight == FontWeight.Normal
				&& (familyName == null || familyName.isEmpty())
			) return Typeface.DEFAULT

			val baseFamilyName = if (familyName == null) Typeface.DEFAULT
			else Typeface.create(familyName, 0)

			return Typeface.create(
				baseFamilyName,
				weight.weight,
				style == 1
			)
		}


		@JvmStatic
		fun stringToPath(s: String, normalize: Boolean): Path {
			// The string is written into an okio `Buffer` as UTF-8 and converted with `toPath`,
			// which applies normalization only when `normalize` is true.
			val buffer = Buffer()
			buffer.writeUtf8(s)
			return buffer.toPath(normalize)
		}

		@JvmStatic
		fun fileToPath(file: File) = stringToPath(file.toString(), false)


		@JvmStatic
		fun Path.isNotClassFile() = !name.endsWith(".class", ignoreCase = true)
	}
}
