/*
 * Reads and writes one annotation record in FlatBuffers binary form. Each reader method asks for
 * its field's vtable slot and, when the slot is present, reads a scalar, a string, an inline
 * struct, a child table or a vector element relative to bb_pos. When the slot is absent it returns
 * 0, false or null. The companion object writes the same fields by field index: build strings,
 * vectors and child objects first, then call startAnnotation, then the add methods, then
 * endAnnotation. getRootAsAnnotation turns a finished buffer back into a reader.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer
import java.nio.ByteOrder

// Table lookups: b(slot) gives a field's vtable offset (0 when the field is absent), a() follows an
// indirect offset, c() reads a string, d() and e() give a vector's start and length.
class Annotation2 : Table() {

    /**
     * Returns this through apply, so accessor calls can be chained. Wrapping again repoints this
     * same instance, so anything still holding it then reads the new table.
     */
    fun wrap(index: Int, buffer: ByteBuffer) = apply { init(index, buffer) }
    fun init(index: Int, buffer: ByteBuffer) = b(index, buffer)

    /**
     * Reader slots and builder indices are linked by slot = 4 + 2 × index. Here 4 + 2 × 55 = 114,
     * which is the index addFreeTextIntent writes. An absent byte reads as 0.
     */
    fun freeTextIntent(): Byte {
        val off = b(114)
        return if (off != 0) bb.get(off + bb_pos) else 0
    }
    /**
     * An absent string gives null, so callers must handle null for every string field here.
     */
    fun group(): String? {
        val off = b(86)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun iconName(): String? {
        val off = b(32)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * The numeric reply target (slot 138, index 67) and the string one (slot 136, index 66) are
     * separate fields. Either, both or neither may be present.
     */
    fun inReplyTo(): Int {
        val off = b(138)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun inReplyToUuid(): String? {
        val off = b(136)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Allocates a new Date on every call. The overload taking a Date lets a loop reuse one
     * instance.
     */
    fun lastModifiedDate(): Date? = lastModifiedDate(Date())
    /**
     * Counts the vector at slot 76, whose elements lineEnds(j) reads. It is 0 when the vector is
     * absent, so a loop from 0 until the count then runs no times.
     */
    fun lineEndsCount(): Int {
        val off = b(76)
        return if (off != 0) e(off) else 0
    }
    fun lineIntent(): Byte {
        val off = b(80)
        return if (off != 0) bb.get(off + bb_pos) else 0
    }
    /**
     * An absent width reads as 0.0f, the same as a stored zero, so the two cannot be told apart
     * here.
     */
    fun lineWidth(): Float {
        val off = b(44)
        return if (off != 0) bb.getFloat(off + bb_pos) else 0.0f
    }
    /**
     * Gives the upper bound for the index passed to line(index), since both read slot 26.
     */
    fun linesCount(): Int {
        val off = b(26)
        return if (off != 0) e(off) else 0
    }
    fun measurementPrecision(): MeasurementPrecision? = measurementPrecision(MeasurementPrecision())
    fun measurementScale(): MeasurementScale? = measurementScale(MeasurementScale())
    fun mediaOptions(): Int {
        val off = b(132)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun mediaWindowType(): Int {
        val off = b(130)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun name(): String? {
        val off = b(100)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Any non-zero stored byte counts as true. A missing slot counts as false.
     */
    fun noteIsOpen(): Boolean {
        val off = b(116)
        return off != 0 && 0.toByte() != bb.get(off + bb_pos)
    }
    fun outlineColor(): Color? = outlineColor(Color())
    fun overlayText(): String? {
        val off = b(146)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Slot 6 is field index 1. Together with timestamp at slot 10 (index 3), it is one of the
     * low-numbered scalar fields.
     */
    fun objectId(): Int {
        val off = b(6)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    /**
     * Reads a 64-bit value. An absent slot gives 0L.
     */
    fun timestamp(): Long {
        val off = b(10)
        return if (off != 0) bb.getLong(off + bb_pos) else 0L
    }
    /**
     * Bounds segment(index). Both use slot 24, which is field index 10, the index addPoints
     * writes.
     */
    fun segmentCount(): Int {
        val off = b(24)
        return if (off != 0) e(off) else 0
    }
    fun polylineIntent(): Byte {
        val off = b(82)
        return if (off != 0) bb.get(off + bb_pos) else 0
    }
    fun quadrilateralsCount(): Int {
        val off = b(22)
        return if (off != 0) e(off) else 0
    }
    fun repeatOverlayText(): Boolean {
        val off = b(148)
        return off != 0 && 0.toByte() != bb.get(off + bb_pos)
    }
    fun richTextContents(): String? {
        val off = b(92)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Slot 8 gives (8 − 4) / 2 = 2, the index addRotation writes.
     */
    fun rotation(): Int {
        val off = b(8)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    /**
     * A child table is reached through the indirection a() before wrapping. Struct fields such as
     * bbox are instead read in place at off + bb_pos.
     */
    fun customData(obj: CustomData): CustomData? {
        val off = b(14)
        return if (off != 0) obj.wrap(a(off + bb_pos), bb) else null
    }
    fun soundBits(): Int {
        val off = b(122)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    /**
     * Rect is an inline struct, so it is assigned directly at the field position without following
     * an offset.
     */
    fun contentSize(obj: Rect): Rect? {
        val off = b(20)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun soundChannels(): Int {
        val off = b(120)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun soundEncoding(): Int {
        val off = b(124)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun soundRate(): Int {
        val off = b(118)
        return if (off != 0) bb.getInt(off + bb_pos) else 0
    }
    fun assetResourceReference(): String? {
        val off = b(128)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun stampTitle(): String? {
        val off = b(96)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Allocates a fresh AdditionalAction per call. j must be below additionalActionsCount().
     */
    fun additionalActions(j: Int): AdditionalAction? = additionalActions(AdditionalAction(), j)
    fun subText(): String? {
        val off = b(98)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun bbox(): Rect? = bbox(Rect())
    fun subject(): String? {
        val off = b(94)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * A 16-bit field. The builder writes it with addShort at index 22.
     */
    fun blendMode(): Short {
        val off = b(48)
        return if (off != 0) bb.getShort(off + bb_pos) else 0
    }
    fun textEdgeInsets(): EdgeInsets? = textEdgeInsets(EdgeInsets())
    /**
     * Allocates a DrawingPath per call. Prefer the two-argument overload when iterating.
     */
    fun line(index: Int): DrawingPath? = line(DrawingPath(), index)
    fun textJustification(): Byte {
        val off = b(68)
        return if (off != 0) bb.get(off + bb_pos) else 0
    }
    fun segment(index: Int): Segment? = segment(Segment(), index)
    fun textVerticalAlignment(): Byte {
        val off = b(66)
        return if (off != 0) bb.get(off + bb_pos) else 0
    }
    fun quad(index: Int): Quad? = quad(Quad(), index)
    /**
     * Slot 4 is field index 0, the first field in the table. An absent type reads as 0.
     */
    fun type(): Short {
        val off = b(4)
        return if (off != 0) bb.getShort(off + bb_pos) else 0
    }
    fun borderStyle(): Short {
        val off = b(52)
        return if (off != 0) bb.getShort(off + bb_pos) else 0
    }
    /**
     * Slot 12 is index 4, the index addUuid writes.
     */
    fun uuid(): String? {
        val off = b(12)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun color(): Color? = color(Color())
    fun variant(): String? {
        val off = b(84)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun contentSize(): Rect? = contentSize(Rect())
    /**
     * Stored as a byte. Any non-zero value is true.
     */
    fun isSignature(): Boolean {
        val off = b(112)
        return off != 0 && 0.toByte() != bb.get(off + bb_pos)
    }
    fun contents(): String? {
        val off = b(90)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun creationDate(): Date? = creationDate(Date())
    fun creator(): String? {
        val off = b(108)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun customData(): CustomData? = customData(CustomData())
    fun dashArrayCount(): Int {
        val off = b(50)
        return if (off != 0) e(off) else 0
    }
    fun extGstateAlphaFill(): FloatValue? = extGstateAlphaFill(FloatValue())
    fun extGstateAlphaStroke(): FloatValue? = extGstateAlphaStroke(FloatValue())
    fun fillColor(): Color? = fillColor(Color())
    /**
     * A 64-bit field, written by addFlags at index 51.
     */
    fun flags(): Long {
        val off = b(106)
        return if (off != 0) bb.getLong(off + bb_pos) else 0L
    }
    fun fontName(): String? {
        val off = b(62)
        return if (off != 0) c(off + bb_pos) else null
    }
    fun fontSize(): Float {
        val off = b(64)
        return if (off != 0) bb.getFloat(off + bb_pos) else 0.0f
    }
    fun fontStrokeColor(): Color? = fontStrokeColor(Color())
    fun fillColor(obj: Color): Color? {
        val off = b(38)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun fontStrokeColor(obj: Color): Color? {
        val off = b(42)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun authorState(): Short {
        val off = b(140)
        return if (off != 0) bb.getShort(off + bb_pos) else 0
    }
    /**
     * The element sits at the vector start plus j × 4, so j = 2 reads the bytes 8 to 11 past the
     * start. j must be below dashArrayCount(). An absent vector returns 0 for every j.
     */
    fun dashArray(j: Int): Int {
        val off = b(50)
        return if (off != 0) bb.getInt(d(off) + j * 4) else 0
    }
    fun borderColor(): Color? = borderColor(Color())
    fun borderEffect(): Short {
        val off = b(54)
        return if (off != 0) bb.getShort(off + bb_pos) else 0
    }
    fun borderEffectIntensity(): Float {
        val off = b(56)
        return if (off != 0) bb.getFloat(off + bb_pos) else 0.0f
    }
    fun bbox(obj: Rect): Rect? {
        val off = b(18)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun additionalActionsCount(): Int {
        val off = b(30)
        return if (off != 0) e(off) else 0
    }
    fun outlineColor(obj: Color): Color? {
        val off = b(144)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    /**
     * Elements are 2-byte shorts: j = 3 reads at the vector start + 6. This stride matches the
     * element size createShortVector writes.
     */
    fun lineEnds(j: Int): Short {
        val off = b(76)
        return if (off != 0) bb.getShort(d(off) + j * 2) else 0
    }
    fun color(obj: Color): Color? {
        val off = b(34)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun alpha(): FloatValue? = alpha(FloatValue())
    fun assetName(): String? {
        val off = b(126)
        return if (off != 0) c(off + bb_pos) else null
    }
    /**
     * Quads are 32-byte structs stored inline in the vector, so index 2 starts 64 bytes in.
     * startQuadVector uses the same element size of 32.
     */
    fun quad(obj: Quad, index: Int): Quad? {
        val off = b(22)
        return if (off != 0) obj.assign(d(off) + index * 32, bb) else null
    }
    /**
     * FloatValue is positioned with __assign, unlike the other structs here, which use assign.
     */
    fun extGstateAlphaStroke(obj: FloatValue): FloatValue? {
        val off = b(154)
        return if (off != 0) obj.__assign(off + bb_pos, bb) else null
    }
    fun lastModifiedDate(obj: Date): Date? {
        val off = b(104)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    /**
     * Segments are 8-byte inline structs: index 3 starts 24 bytes into the vector, matching the
     * element size in startSegmentVector.
     */
    fun segment(obj: Segment, index: Int): Segment? {
        val off = b(24)
        return if (off != 0) obj.assign(d(off) + index * 8, bb) else null
    }
    fun extGstateAlphaFill(obj: FloatValue): FloatValue? {
        val off = b(156)
        return if (off != 0) obj.__assign(off + bb_pos, bb) else null
    }
    /**
     * Lines are tables, so each vector entry is a 4-byte offset. The entry at start + index × 4 is
     * followed through a() to the DrawingPath. index must be below linesCount().
     */
    fun line(obj: DrawingPath, index: Int): DrawingPath? {
        val off = b(26)
        return if (off != 0) obj.__assign(a(d(off) + index * 4), bb) else null
    }
    fun action(): Action? = action(Action())
    fun action(obj: Action): Action? {
        val off = b(28)
        return if (off != 0) obj.wrap(a(off + bb_pos), bb) else null
    }
    /**
     * Works like line(): the 4-byte offset entry at j is followed through a() to the child table,
     * then wrapped.
     */
    fun additionalActions(obj: AdditionalAction, j: Int): AdditionalAction? {
        val off = b(30)
        return if (off != 0) obj.wrap(a(d(off) + j * 4), bb) else null
    }
    fun borderColor(obj: Color): Color? {
        val off = b(36)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun alpha(obj: FloatValue): FloatValue? {
        val off = b(46)
        return if (off != 0) obj.__assign(off + bb_pos, bb) else null
    }
    fun textEdgeInsets(obj: EdgeInsets): EdgeInsets? {
        val off = b(74)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun creationDate(obj: Date): Date? {
        val off = b(102)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun measurementScale(obj: MeasurementScale): MeasurementScale? {
        val off = b(150)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }
    fun measurementPrecision(obj: MeasurementPrecision): MeasurementPrecision? {
        val off = b(152)
        return if (off != 0) obj.assign(off + bb_pos, bb) else null
    }

    // Builder calls: h(n) starts the table and a() ends it; b(slot, ...) adds an offset field,
    // c(slot, ...) a struct field and a(slot, ...) an int field; d(...) starts a vector and b() ends it.
    companion object {
        /**
         * These methods take field indices, not the reader's vtable slots. Each must run between
         * startAnnotation and endAnnotation. Int arguments that refer to strings, vectors or
         * tables must be offsets of objects already finished before the table was started.
         */
        fun addMeasurementPrecision(builder: FlatBufferBuilder, measurementPrecision: Int) = builder.c(74, measurementPrecision, 0)
        fun addMeasurementScale(builder: FlatBufferBuilder, measurementScale: Int) = builder.c(73, measurementScale, 0)
        fun addMediaOptions(builder: FlatBufferBuilder, mediaOptions: Int) = builder.a(64, mediaOptions, 0)
        fun addMediaWindowType(builder: FlatBufferBuilder, mediaWindowType: Int) = builder.a(63, mediaWindowType, 0)
        fun addName(builder: FlatBufferBuilder, name: Int) = builder.b(48, name, 0)
        fun addOutlineColor(builder: FlatBufferBuilder, outlineColor: Int) = builder.c(70, outlineColor, 0)
        fun addOverlayText(builder: FlatBufferBuilder, overlayText: Int) = builder.b(71, overlayText, 0)
        /**
         * Index 10 is read back through segment() and segmentCount() at slot 24, not through any
         * accessor named after points.
         */
        fun addPoints(builder: FlatBufferBuilder, points: Int) = builder.b(10, points, 0)
        fun addQuadrilaterals(builder: FlatBufferBuilder, quadrilaterals: Int) = builder.b(9, quadrilaterals, 0)
        fun addRichTextContents(builder: FlatBufferBuilder, richTextContents: Int) = builder.b(44, richTextContents, 0)
        fun addRotation(builder: FlatBufferBuilder, rotation: Int) = builder.a(2, rotation, 0)
        fun addSoundBits(builder: FlatBufferBuilder, soundBits: Int) = builder.a(59, soundBits, 0)
        fun addSoundChannels(builder: FlatBufferBuilder, soundChannels: Int) = builder.a(58, soundChannels, 0)
        fun addSoundEncoding(builder: FlatBufferBuilder, soundEncoding: Int) = builder.a(60, soundEncoding, 0)
        fun addSoundRate(builder: FlatBufferBuilder, soundRate: Int) = builder.a(57, soundRate, 0)
        fun addStampTitle(builder: FlatBufferBuilder, stampTitle: Int) = builder.b(46, stampTitle, 0)
        fun addSubText(builder: FlatBufferBuilder, subText: Int) = builder.b(47, subText, 0)
        fun addSubject(builder: FlatBufferBuilder, subject: Int) = builder.b(45, subject, 0)
        fun addTextEdgeInsets(builder: FlatBufferBuilder, textEdgeInsets: Int) = builder.c(35, textEdgeInsets, 0)
        fun addUuid(builder: FlatBufferBuilder, uuid: Int) = builder.b(4, uuid, 0)
        fun addVariant(builder: FlatBufferBuilder, variant: Int) = builder.b(40, variant, 0)
        /**
         * Opens a vector of 8-byte elements with 4-byte alignment, matching the 8-byte stride in
         * segment(). Elements are then added last to first before the vector is ended.
         */
        fun startSegmentVector(builder: FlatBufferBuilder, numElems: Int) = builder.d(8, numElems, 4)
        fun startQuadVector(builder: FlatBufferBuilder, numElems: Int) = builder.d(32, numElems, 4)

        /**
         * Allocates a new Annotation2. The two-argument overload lets a caller reuse one.
         */
        fun getRootAsAnnotation(_bb: ByteBuffer): Annotation2 = getRootAsAnnotation(_bb, Annotation2())

        /**
         * Reserves 77 field slots, indices 0 to 76. The highest index used is 76
         * (addExtGstateAlphaFill), so a new field needs this count raised.
         */
        fun startAnnotation(builder: FlatBufferBuilder) = builder.h(77)

        /**
         * Adds elements from last to first because the builder writes back to front, which puts
         * data[0] first in the finished vector. The returned Int is the vector's offset, to pass
         * to an add method.
         */
        fun createOffsetsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.d(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.c(data[i])
            }
            return builder.b()
        }

        /**
         * Defaults are 0 on both sides, so a field left unwritten and a stored 0 read back the
         * same.
         */
        fun addBorderStyle(builder: FlatBufferBuilder, borderStyle: Short) = builder.addShort(24, borderStyle, 0)
        fun addTextVerticalAlignment(builder: FlatBufferBuilder, textVerticalAlignment: Byte) = builder.addByte(31, textVerticalAlignment, 0)
        fun addBoundingBox(builder: FlatBufferBuilder, bbox: Int) = builder.c(7, bbox, 0)
        fun addBorderColor(builder: FlatBufferBuilder, borderColor: Int) = builder.c(16, borderColor, 0)
        fun addColor(builder: FlatBufferBuilder, color: Int) = builder.c(15, color, 0)
        fun addContentSize(builder: FlatBufferBuilder, contentSize: Int) = builder.c(8, contentSize, 0)
        fun addContents(builder: FlatBufferBuilder, contents: Int) = builder.b(43, contents, 0)
        fun addCreationDate(builder: FlatBufferBuilder, creationDate: Int) = builder.c(49, creationDate, 0)
        fun addCreator(builder: FlatBufferBuilder, creator: Int) = builder.b(52, creator, 0)
        fun addCustomData(builder: FlatBufferBuilder, customData: Int) = builder.b(5, customData, 0)
        fun addDashArray(builder: FlatBufferBuilder, dashArray: Int) = builder.b(23, dashArray, 0)
        fun addExtGstateAlphaFill(builder: FlatBufferBuilder, extGstateAlphaFill: Int) = builder.c(76, extGstateAlphaFill, 0)
        fun addExtGstateAlphaStroke(builder: FlatBufferBuilder, extGstateAlphaStroke: Int) = builder.c(75, extGstateAlphaStroke, 0)
        fun addFillColor(builder: FlatBufferBuilder, fillColor: Int) = builder.c(17, fillColor, 0)
        fun addFontName(builder: FlatBufferBuilder, fontName: Int) = builder.b(29, fontName, 0)
        fun addFontStrokeColor(builder: FlatBufferBuilder, fontStrokeColor: Int) = builder.c(19, fontStrokeColor, 0)
        fun addGroup(builder: FlatBufferBuilder, group: Int) = builder.b(41, group, 0)
        fun addIconName(builder: FlatBufferBuilder, iconName: Int) = builder.b(14, iconName, 0)
        fun addInReplyTo(builder: FlatBufferBuilder, inReplyTo: Int) = builder.a(67, inReplyTo, 0)
        fun addInReplyToUuid(builder: FlatBufferBuilder, inReplyToUuid: Int) = builder.b(66, inReplyToUuid, 0)
        fun addLastModifiedDate(builder: FlatBufferBuilder, lastModifiedDate: Int) = builder.c(50, lastModifiedDate, 0)
        fun addLineEnds(builder: FlatBufferBuilder, lineEnds: Int) = builder.b(36, lineEnds, 0)
        fun addLines(builder: FlatBufferBuilder, lines: Int) = builder.b(11, lines, 0)

        /**
         * Sets little-endian order on the caller's buffer itself, then adds the root offset stored
         * at the current position to that position. For example, position 16 holding 24 places the
         * table at 40.
         */
        fun getRootAsAnnotation(_bb: ByteBuffer, obj: Annotation2): Annotation2 {
            _bb.order(ByteOrder.LITTLE_ENDIAN)
            return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb)
        }

        fun addAdditionalActions(builder: FlatBufferBuilder, additionalActions: Int) = builder.b(13, additionalActions, 0)
        fun addTextJustification(builder: FlatBufferBuilder, textJustification: Byte) = builder.addByte(32, textJustification, 0)
        fun addAssetResourceReference(builder: FlatBufferBuilder, assetResourceReference: Int) = builder.b(62, assetResourceReference, 0)
        fun addBlendMode(builder: FlatBufferBuilder, blendMode: Short) = builder.addShort(22, blendMode, 0)
        fun addAssetName(builder: FlatBufferBuilder, assetName: Int) = builder.b(61, assetName, 0)
        fun addAction(builder: FlatBufferBuilder, action: Int) = builder.b(12, action, 0)
        /**
         * Writes 4-byte elements, read back by dashArray(j) with a stride of 4. The loop runs last
         * to first so data[0] ends up first.
         */
        fun createDashArrayVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.d(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.b(data[i])
            }
            return builder.b()
        }

        /**
         * Follows the same steps as createOffsetsVector: 4-byte entries added in reverse,
         * returning the vector offset.
         */
        fun createTableOffsetsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.d(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.c(data[i])
            }
            return builder.b()
        }

        /**
         * Written as a float with a 0.0 default, matching the 0.0f that lineWidth() returns when
         * the field is absent.
         */
        fun addLineWidth(builder: FlatBufferBuilder, lineWidth: Float) = builder.addFloat(20, lineWidth, 0.0)
        fun addAlpha(builder: FlatBufferBuilder, alpha: Int) = builder.c(21, alpha, 0)
        fun addBorderEffect(builder: FlatBufferBuilder, borderEffect: Short) = builder.addShort(25, borderEffect, 0)
        fun addFontSize(builder: FlatBufferBuilder, fontSize: Float) = builder.addFloat(30, fontSize, 0.0)
        fun addPolylineIntent(builder: FlatBufferBuilder, polylineIntent: Byte) = builder.addByte(39, polylineIntent, 0)
        fun addBorderEffectIntensity(builder: FlatBufferBuilder, borderEffectIntensity: Float) = builder.addFloat(26, borderEffectIntensity, 0.0)
        fun addLineIntent(builder: FlatBufferBuilder, lineIntent: Byte) = builder.addByte(38, lineIntent, 0)
        /**
         * Boolean fields default to false, the value the reader returns for a missing slot.
         */
        fun addRepeatOverlayText(builder: FlatBufferBuilder, repeatOverlayText: Boolean) = builder.addBoolean(72, repeatOverlayText, false)
        /**
         * Uses a 2-byte element size and alignment. The result suits addLineEnds, whose elements
         * lineEnds(j) reads as shorts.
         */
        fun createShortVector(builder: FlatBufferBuilder, data: ShortArray): Int {
            builder.d(2, data.size, 2)
            for (i in data.size - 1 downTo 0) {
                builder.a(data[i])
            }
            return builder.b()
        }

        fun addNoteIsOpen(builder: FlatBufferBuilder, noteIsOpen: Boolean) = builder.addBoolean(56, noteIsOpen, false)
        /**
         * A 64-bit field with a 0L default, read back by flags() at slot 106.
         */
        fun addFlags(builder: FlatBufferBuilder, flags: Long) = builder.addLong(51, flags, 0L)
        fun addIsSignature(builder: FlatBufferBuilder, isSignature: Boolean) = builder.addBoolean(54, isSignature, false)
        fun addFreeTextIntent(builder: FlatBufferBuilder, freeTextIntent: Byte) = builder.addByte(55, freeTextIntent, 0)
        fun addAuthorState(builder: FlatBufferBuilder, authorState: Short) = builder.addShort(68, authorState, 0)
        /**
         * Closes the table opened by startAnnotation. The returned Int is this annotation's
         * offset, used wherever a parent or the buffer root refers to it.
         */
        fun endAnnotation(builder: FlatBufferBuilder): Int = builder.a()
    }
}
