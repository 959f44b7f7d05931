package com.pspdfkit.internal.annotations.actions

internal class AnnotationReference {
  /** Annotation object number. */
  val objectNumber: Int

  /** Annotation generation number.  */
  val generationNumber: Int

  /** Form field name or null.  */
  val fieldName: String?

  /**
   * Create annotation reference.
   *
   * @param objectNumber Object number.
   * @param generationNumber Generation number.
   */
  internal constructor(objectNumber: Int, generationNumber: Int) : this(null, objectNumber, generationNumber)

  /**
   * Create form element reference.
   *
   * @param fieldName Fully qualified form field name.
   */
  internal constructor(fieldName: String) : this(fieldName, 0, 0)

  internal constructor(fieldName: String?, objectNumber: Int, generationNumber: Int) {
    this.objectNumber = objectNumber
    this.fieldName = fieldName
    this.generationNumber = generationNumber
  }

  /**
   * Equality ignores generationNumber, so two references differing only in generation are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnnotationReference) return false
    if (objectNumber != other.objectNumber) return false
    return if (fieldName != other.fieldName) false else true
  }

  /**
   * Hashes the same fields equals compares, keeping equal references in one hash bucket.
   */
  override fun hashCode(): Int {
    var result = objectNumber
    result = 31 * result + (fieldName?.hashCode() ?: 0)
    return result
  }

  /**
   * A non-null field name takes precedence over the object numbers in the text.
   */
  override fun toString(): String {
    return if (fieldName != null) "FormElement(fieldName=$fieldName)"
    else "Annotation(objectNumber=$objectNumber,generationNumber=$generationNumber)"
  }
}
