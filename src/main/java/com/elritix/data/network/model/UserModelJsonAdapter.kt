/*
 * Converts UserModel to and from JSON objects with Moshi. fromJson walks the object key by key,
 * matching names against options and decoding each value with one of four shared per-type
 * adapters, while a bit mask records which keys appeared. It then builds the model through the
 * plain constructor when all eighteen keys were present, or otherwise through Kotlin's synthetic
 * defaults constructor, found once by reflection and cached in constructorRef. toJson writes every
 * property back under the same key names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
  /**
   * Capacity 31 is the exact length of the result "GeneratedJsonAdapter(UserModel)": 21 + 9 + 1
   * characters.
   */
  @Suppress("PROTECTED_CALL_FROM_PUBLIC_INLINE")
  override fun toString() = buildString(31) {
    append("GeneratedJsonAdapter(").append("UserModel").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * branches 0 to 17 in fromJson and the bit each branch clears; any name not listed comes back as
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_nick",
      "user_avatar", "user_mobile", "user_email", "user_email_verify", "user_reg_time",
      "user_vip_level", "user_vip_time", "user_vip_expiry", "user_coin", "user_premium",
      "dedicated_premium", "sign_in", "vip_state", "follow_author_number", "first_login",
      "user_identity")

  /**
   * One adapter per value type serves every property of that type, so this one decodes all Int
   * fields from id to userIdentity; the last argument only names a property for Moshi's lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nick")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "regTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "checkIn")

  @Volatile
  private var constructorRef: Constructor<UserModel>? = null

  /**
   * Expects the next token to open an object; a key present with a JSON null throws the exception
   * built by unexpectedNull, naming the property and the JSON key, instead of falling back to the
   * default.
   */
  override fun fromJson(reader: JsonReader): UserModel {
    // These starting values only fill argument slots, because the defaults constructor uses them
    // solely for keys that were read; userIdentity's 0 here therefore never replaces its declared
    // default of 2.
    var id: Int? = 0
    var nick: String? = null
    var avatar: String? = null
    var mobile: String? = null
    var email: String? = null
    var emailVerify: Int? = 0
    var regTime: Long? = 0L
    var vipLevel: Int? = 0
    var vipTime: Long? = 0L
    var vipExpiry: Long? = 0L
    var coin: Int? = 0
    var premium: Int? = 0
    var dedicatedPremium: Int? = 0
    var checkIn: Boolean? = false
    var vipState: Boolean? = false
    var followAuthorNumber: Int? = 0
    var firstLogin: Boolean? = false
    var userIdentity: Int? = 0
    // Bit i stands for option i. All 32 bits start set, meaning use the default, and each key that
    // is read clears its bit. Example: an object with only user_id and user_nick leaves
    // 0xfffffffc, so bits 2 to 17 still ask for defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "user_id", reader)
          }
          // 0xfffffffe clears bit 0 for user_id, and each later branch n clears bit n, up to
          // 0xfffdffff for bit 17; a repeated key overwrites the earlier value and clears an
          // already clear bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nick = stringAdapter.fromJson(reader)
          if (nick == null) {
            throw unexpectedNull("nick", "user_nick", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw unexpectedNull("avatar", "user_avatar", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobile = stringAdapter.fromJson(reader)
          if (mobile == null) {
            throw unexpectedNull("mobile", "user_mobile", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw unexpectedNull("email", "user_email", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          emailVerify = intAdapter.fromJson(reader)
          if (emailVerify == null) {
            throw unexpectedNull("emailVerify", "user_email_verify", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          regTime = longAdapter.fromJson(reader)
          if (regTime == null) {
            throw unexpectedNull("regTime", "user_reg_time", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          vipLevel = intAdapter.fromJson(reader)
          if (vipLevel == null) {
            throw unexpectedNull("vipLevel", "user_vip_level", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          vipTime = longAdapter.fromJson(reader)
          if (vipTime == null) {
            throw unexpectedNull("vipTime", "user_vip_time", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          vipExpiry = longAdapter.fromJson(reader)
          if (vipExpiry == null) {
            throw unexpectedNull("vipExpiry", "user_vip_expiry", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          coin = intAdapter.fromJson(reader)
          if (coin == null) {
            throw unexpectedNull("coin", "user_coin", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          premium = intAdapter.fromJson(reader)
          if (premium == null) {
            throw unexpectedNull("premium", "user_premium", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          dedicatedPremium = intAdapter.fromJson(reader)
          if (dedicatedPremium == null) {
            throw unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          checkIn = booleanAdapter.fromJson(reader)
          if (checkIn == null) {
            throw unexpectedNull("checkIn", "sign_in", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          vipState = booleanAdapter.fromJson(reader)
          if (vipState == null) {
            throw unexpectedNull("vipState", "vip_state", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          followAuthorNumber = intAdapter.fromJson(reader)
          if (followAuthorNumber == null) {
            throw unexpectedNull("followAuthorNumber", "follow_author_number", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          firstLogin = booleanAdapter.fromJson(reader)
          if (firstLogin == null) {
            throw unexpectedNull("firstLogin", "first_login", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          userIdentity = intAdapter.fromJson(reader)
          if (userIdentity == null) {
            throw unexpectedNull("userIdentity", "user_identity", reader)
          }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, nested objects included, before the loop reads the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 has bits 0 to 17 cleared and the 14 unused high bits still set, so equality means
    // every one of the 18 keys appeared and the non-null assertions below cannot fail.
    return if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      UserModel(
        id!!,
        nick!!,
        avatar!!,
        mobile!!,
        email!!,
        emailVerify!!,
        regTime!!,
        vipLevel!!,
        vipTime!!,
        vipExpiry!!,
        coin!!,
        premium!!,
        dedicatedPremium!!,
        checkIn!!,
        vipState!!,
        followAuthorNumber!!,
        firstLogin!!,
        userIdentity!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserModel> = this.constructorRef ?:
          UserModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored after the first lookup, which matches the synthetic constructor by its full
          // signature: the 18 property types, with primitives as primitive classes, then an Int
          // for the mask and the marker class; one mask Int covers up to 32 parameters.
          this.constructorRef = it }
      // For each set mask bit the constructor ignores the passed value and uses the declared
      // default, which is why nick may still be null here; null also fills the marker slot.
      localConstructor.newInstance(
          id,
          nick,
          avatar,
          mobile,
          email,
          emailVerify,
          regTime,
          vipLevel,
          vipTime,
          vipExpiry,
          coin,
          premium,
          dedicatedPremium,
          checkIn,
          vipState,
          followAuthorNumber,
          firstLogin,
          userIdentity,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 18 keys every time, defaults included, in the same order as options; a null model
   * is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("user_nick")
    stringAdapter.toJson(writer, value_.nick)
    writer.name("user_avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("user_mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("user_email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("user_email_verify")
    intAdapter.toJson(writer, value_.emailVerify)
    writer.name("user_reg_time")
    longAdapter.toJson(writer, value_.regTime)
    writer.name("user_vip_level")
    intAdapter.toJson(writer, value_.vipLevel)
    writer.name("user_vip_time")
    longAdapter.toJson(writer, value_.vipTime)
    writer.name("user_vip_expiry")
    longAdapter.toJson(writer, value_.vipExpiry)
    writer.name("user_coin")
    intAdapter.toJson(writer, value_.coin)
    writer.name("user_premium")
    intAdapter.toJson(writer, value_.premium)
    writer.name("dedicated_premium")
    intAdapter.toJson(writer, value_.dedicatedPremium)
    writer.name("sign_in")
    booleanAdapter.toJson(writer, value_.checkIn)
    writer.name("vip_state")
    booleanAdapter.toJson(writer, value_.vipState)
    writer.name("follow_author_number")
    intAdapter.toJson(writer, value_.followAuthorNumber)
    writer.name("first_login")
    booleanAdapter.toJson(writer, value_.firstLogin)
    writer.name("user_identity")
    intAdapter.toJson(writer, value_.userIdentity)
    writer.endObject()
  }
}
