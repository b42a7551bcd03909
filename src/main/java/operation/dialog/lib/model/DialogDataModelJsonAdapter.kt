/*
 * Converts DialogDataModel to and from JSON through Moshi. fromJson walks the object key by key
 * and hands each known key to a delegate adapter fetched once from the Moshi instance. It skips
 * unknown keys and uses a bitmask to record which defaulted properties appeared. After the object
 * closes, it either calls the constructor directly or, when some were absent, reflectively calls
 * the Kotlin defaults constructor with that mask. toJson writes every property back under the same
 * keys.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class DialogDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DialogDataModel>() {
  /**
   * selectName returns the index of the matched key in this list, and the when branches in
   * fromJson depend on those indices. Reordering the keys without renumbering the branches would
   * store values in the wrong properties.
   */
  private val options: JsonReader.Options = 
      JsonReader.Options.of("id", "touch_event ",
      "layout_type", "action_type", "extra_data", "image", "title", "content", "button_text",
      "send_time", "deeplink")

  /**
   * intAdapter serves both id and layoutType, and stringAdapter serves every String property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "touchEvent")

  private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "extraData")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sendTime")

  @Volatile
  private var constructorRef: Constructor<DialogDataModel>? = null

  /**
   * The capacity 37 equals the length of the fixed label built here.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DialogDataModel").append(')') }

  override fun fromJson(reader: JsonReader): DialogDataModel {
    // The nullable locals mark keys not yet seen. layoutType and sendTime start at 0 instead of
    // null because they go to primitive parameters of the reflective constructor, which cannot
    // take null.
    var id: Int? = null
    var touchEvent: String? = null
    var layoutType: Int? = 0
    var actionType: String? = null
    var extraData: MutableMap<String, String>? = null
    var image: String? = null
    var title: String? = null
    var content: String? = null
    var buttonText: String? = null
    var sendTime: Long? = 0L
    var deeplink: String? = null
    // Every bit starts set, and each defaulted property that is found clears its own bit: bit 1
    // for touchEvent through bit 10 for deeplink. id uses bit 0, has no default and is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped, so extra fields in the input are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default, unlike an
          // absent key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          touchEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchEvent",
              "touch_event ", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          layoutType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType",
              "layout_type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
              "action_type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          extraData = mutableMapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extraData", "extra_data", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
              "button_text", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime",
              "send_time", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
              "deeplink", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // When all ten defaulted keys are present, the mask keeps only bit 0 and bits 11 and above, so
    // none of the casts can meet null. A missing id throws on either path.
    if (mask0 == 0xfffff801.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DialogDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        touchEvent = touchEvent as kotlin.String,
        layoutType = layoutType as kotlin.Int,
        actionType = actionType as kotlin.String,
        extraData = extraData as kotlin.collections.MutableMap<kotlin.String,
            kotlin.String>,
        image = image as kotlin.String,
        title = title as kotlin.String,
        content = content as kotlin.String,
        buttonText = buttonText as kotlin.String,
        sendTime = sendTime as kotlin.Long,
        deeplink = deeplink as kotlin.String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: run {
        // The parameter types follow the constructor in order, then an Int for the mask and the
        // marker type that selects the defaults constructor.
        this.constructorRef = DialogDataModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, MutableMap::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<DialogDataModel>
      }

      val localConstructor = this.constructorRef
      // For example, input with only id and title leaves mask0 as 0xffffffbf, so every other
      // property takes its declared default. The null locals passed for set bits are ignored.
      return localConstructor!!.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        touchEvent,
        layoutType,
        actionType,
        extraData,
        image,
        title,
        content,
        buttonText,
        sendTime,
        deeplink,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DialogDataModel?) {
    // Only non-null values can be written; nullable output needs the nullSafe wrapper that the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All properties are written, defaults included, under the keys fromJson reads, so the output
    // can be read back.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("touch_event ")
    stringAdapter.toJson(writer, value_.touchEvent)
    writer.name("layout_type")
    intAdapter.toJson(writer, value_.layoutType)
    writer.name("action_type")
    stringAdapter.toJson(writer, value_.actionType)
    writer.name("extra_data")
    mutableMapOfStringStringAdapter.toJson(writer, value_.extraData)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("button_text")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("send_time")
    longAdapter.toJson(writer, value_.sendTime)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
