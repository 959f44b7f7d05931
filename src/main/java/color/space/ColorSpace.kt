/*
 * Base type for color spaces, keyed by an id, a non-empty name and a packed model value.
 * Subclasses provide per-component ranges and conversions. Equality requires the same runtime
 * class, id and name, plus models that ColorModel.areEqual accepts. The hash mixes the name, the
 * folded model and the id.
 */
package color.space

abstract class ColorSpace constructor(@JvmField val id : Int, @JvmField val name : String, @JvmField val model : Long) {

	init {

		if (name.length == 0) {
			throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
		}

		// Accepts -1 through 63 inclusive, so an id of 64 or -2 fails at construction.
		if (id < -1 || id > 63) {
			throw IllegalArgumentException("The id must be between -1 and 63")
		}

	}

	/**
	 * Defaults to non-linear; subclasses with a linear transfer override this.
	 */
	open fun isLinear() : Boolean {
		return false
	}

	abstract fun getMinValue(component : Int) : Float

	abstract fun getMaxValue(component : Int) : Float

	abstract fun toRgb(r : Float, g : Float, b : Float) : Long

	abstract fun toLinearComponent(component : Float, a : Float, b : Float) : Float

	abstract fun convert(r : Float, g : Float, b : Float, a : Float, destination : ColorSpace) : Long

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Comparing runtime classes means two different subclasses are never equal, even with
		// matching id, name and model.
		if (other == null || javaClass != other.javaClass) return false

		val that = other as ColorSpace

		return if (id != that.id) false else {
			if (name != that.name) false else ColorModel.areEqual(model, that.model)
		}
	}

	override fun hashCode() : Int {
		var result = name.hashCode()
		val b : Int = ColorModel.defaultHash
		val value = model
		// Folds the 64-bit model into an int by XORing its high and low halves, the same way
		// Long.hashCode does.
		result = 31 * result + (value xor (value ushr 32)).toInt()
		result = 31 * result + id
		return result
	}

	final override fun toString() : String {
		return name + " (id=" + id + ", model=" + ColorModel.nameOf(model) + ")"
	}
}
