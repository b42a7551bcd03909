/*
 * Reads and writes NdlDataModel as a JSON object with the keys ndpid, relation_status and
 * deep_link, using Moshi. fromJson matches each key by its index in options and decodes it with
 * the shared string or int adapter. It also records in a bit mask which fields with defaults were
 * present. When both such fields appear, fromJson calls the primary constructor; otherwise it
 * calls the defaults constructor reflectively, cached in constructorRef. toJson writes all three
 * keys.
 */
package group.deny.attribution.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NdlDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NdlDataModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is ndpid, 1 is
   * relation_status, 2 is deep_link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ndpid", "relation_status",
      "deep_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ndpid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "relation_status")

  @Volatile
  private var constructorRef: Constructor<NdlDataModel>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NdlDataModel").append(')') }

  override fun fromJson(reader: JsonReader): NdlDataModel {
    var ndpid: String? = null
    var relationStatus: Int? = null
    var deepLink: String? = null
    // All bits start set; clearing bit 0 or bit 2 marks ndpid or deep_link as read, and
    // relation_status has no bit since it has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ndpid
          ndpid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ndpid", "ndpid", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // relation_status
          relationStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("relation_status", "relation_status",
              reader)
        }
        2 -> {
          // deep_link
          deepLink = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deep_link", "deep_link", reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa is -1 with bits 0 and 2 cleared, so this branch runs only when both defaulted
    // keys were read; a missing deep_link leaves 0xfffffffe and takes the reflective branch.
    return if (mask == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      NdlDataModel(
        ndpid = ndpid as String,
        relation_status = relationStatus ?: throw Util.missingProperty("relation_status",
            "relation_status", reader),
        deep_link = deepLink as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?:
          NdlDataModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask passed here tells the defaults constructor which parameters to replace with their
      // defaults, and null fills the marker argument.
      val localConstructor = constructorRef!!
      localConstructor.newInstance(
        ndpid,
        relationStatus ?: throw Util.missingProperty("relation_status", "relation_status",
            reader),
        deepLink,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NdlDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ndpid")
    stringAdapter.toJson(writer, value_.ndpid)
    writer.name("relation_status")
    intAdapter.toJson(writer, value_.relation_status)
    writer.name("deep_link")
    stringAdapter.toJson(writer, value_.deep_link)
    writer.endObject()
  }
}
