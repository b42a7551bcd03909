/*
 * Reads a binary model file into named float tensors, builds a Model from them, and then fetches
 * or reuses a rule file for each queued ModelTask. The same class also acts as an animatable value
 * over a list of keyframes. Both roles use the single items list: onComplete casts its entries to
 * ModelTask, while createAnimation, getKeyframes and isStatic cast them to Keyframe. Parsing, key
 * renaming and model construction run in that order, and a failure at any stage leaves its result
 * null, so no rule work starts.
 */
package app.callback;

import animatable.AnimatableValue;

import download.DownloadCallback;
import download.FileDownloadTask;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import keyframe.KeyframeAnimation;
import keyframe.PathKeyframeAnimation;
import keyframe.ValueKeyframeAnimation;

import ml.Model;
import ml.ModelFiles;
import ml.ModelTask;
import ml.RuleFileCallback;
import ml.Tensor;

import org.json.JSONArray;
import org.json.JSONObject;

import safety.CrashShield;

import kotlin.jvm.internal.Intrinsics;

import value.Keyframe;

public final class BinaryAssetLoader implements AnimatableValue, DownloadCallback {
    /**
     * Holds ModelTask entries for onComplete and Keyframe entries for the animation methods; it is
     * the same list object passed to the list constructor.
     */
    public List items;


    @Override
    public void onComplete(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap initialMapping = Model.keyMapping;
        HashMap attrMap = null;
        // file layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
        if (!CrashShield.isDisabled(ModelFiles.class)) {
            try {
                // The file is read whole into a buffer sized by available(), and the file stream
                // is closed in finally even when reading fails.
                InputStream inputStream = new FileInputStream(file);
                int available;
                byte[] bytes;
                try {
                    available = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                } finally {
                    inputStream.close();
                }
                // A file shorter than the 4-byte prefix, or shorter than the prefix plus the
                // header, leaves attrMap null.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = headerBuffer.getInt();
                    // offset now points at the first float just past the header, and it advances
                    // by one tensor's byte size per key below.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String headerJson = new String(bytes, 4, headerLength, kotlin.text.c_2.b);
                        JSONObject header = new JSONObject(headerJson);
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int index = 0; index < length; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Tensors are laid out in sorted key order, not JSON order, so the offsets
                        // depend on this sort. For a header {"b":[2,3],"a":[4]}, tensor a takes
                        // the 16 bytes at offset and b takes the next 24 bytes.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap<>();
                        boolean complete = true;
                        for (int index = 0; index < length; index++) {
                            String key = keys[index];
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = header.getJSONArray(key);
                            int shapeLength = shapeArray.length();
                            int[] shape = new int[shapeLength];
                            // The element count is the product of the dimensions, so an empty
                            // shape gives one element and any zero dimension gives none.
                            int count = 1;
                            for (int dim = 0; dim < shapeLength; dim++) {
                                shape[dim] = shapeArray.getInt(dim);
                                count *= shape[dim];
                            }
                            int byteCount = count * 4;
                            int end = offset + byteCount;
                            // One tensor running past the buffer end discards every tensor parsed
                            // so far, not just this one.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            // Copies count little-endian floats into the tensor's data array,
                            // starting at index 0.
                            dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            attrMap = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                // Throwables that are not Exceptions are reported to CrashShield, while ordinary
                // exceptions end parsing without a report; in both cases attrMap stays null.
                CrashShield.handleThrowable(ModelFiles.class, e);
            }
        }

        HashMap processedAttrMap = null;
        if (attrMap != null) {
            processedAttrMap = new HashMap();
            Map keyMapping = null;
            if (!CrashShield.isDisabled(Model.class)) {
                try {
                    keyMapping = Model.keyMapping;
                } catch (Throwable e) {
                    CrashShield.handleThrowable(Model.class, e);
                }
            }

            // Keys found in keyMapping are renamed and all other keys keep their file names. A key
            // that maps to null drops the whole map, so no Model is built.
            for (Map.Entry entry : (Set<Map.Entry>) attrMap.entrySet()) {
                String key = (String) entry.getKey();
                if (keyMapping != null && keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        processedAttrMap = null;
                        break;
                    }
                }

                processedAttrMap.put(key, entry.getValue());
            }
        }

        Model processAttributeSets = null;
        if (processedAttrMap != null) {
            try {
                // If construction throws an Exception, processAttributeSets stays null and the
                // rule step is skipped.
                processAttributeSets = new Model(processedAttrMap);
            } catch (Exception e) {
            }
        }

        if (processAttributeSets != null) {

            // Each task gets its own RuleFileCallback, and all of them share the one Model built
            // above.
            for (Object item : items) {
                ModelTask task = (ModelTask) item;
                String fileName = android.support.v4.media.session.a.r(new StringBuilder().append(task.useCase).append("_"), task.versionId, "_rule");
                RuleFileCallback ruleCallback = new RuleFileCallback(task, processAttributeSets);
                File processAttributeSetsCache = new File(ModelFiles.getDirectory(), fileName);
                String url = task.ruleUri;
                // A task with no rule URI, or whose cached rule file already exists, is completed
                // straight from the local path, which in the first case may not exist. Otherwise a
                // download task is started with that path and the callback.
                if (url == null || processAttributeSetsCache.exists()) {
                    ruleCallback.onComplete(processAttributeSetsCache);
                } else {
                    new FileDownloadTask(url, processAttributeSetsCache, ruleCallback).execute(new String[0]);
                }
            }
        }
    }


    @Override
    public KeyframeAnimation createAnimation() {
        // Needs at least one keyframe. If the first keyframe is static, a value animation is
        // built; otherwise a path animation is built.
        return ((Keyframe) this.items.get(0)).isStatic() ? (KeyframeAnimation) (new ValueKeyframeAnimation(items, 1)) : (KeyframeAnimation) (new PathKeyframeAnimation(items));
    }

    @Override
    public List getKeyframes() {
        return items;
    }

    @Override
    public boolean isStatic() {
        // Returns true only for exactly one keyframe that is itself static; an empty list gives
        // false.
        return items.size() == 1 && ((Keyframe) items.get(0)).isStatic();
    }


    public BinaryAssetLoader(ArrayList binaryAssetParsers) {
        items = binaryAssetParsers;
    }

    public static void processFirst(List items) {
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.session.a.A(iterator.next());
            throw null;
        }

    }

    /**
     * Any kind except 2 gets a CopyOnWriteArrayList, whose iterators see a snapshot even if the
     * list changes; kind 2 gets a plain ArrayList.
     */
    public BinaryAssetLoader(int kind) {
        if (kind != 2) {
            items = new CopyOnWriteArrayList<>();
            return;
        }
        items = new ArrayList<>();
    }

    /**
     * Leaves items null, so it must be assigned before any method that reads it.
     */
    public BinaryAssetLoader() {}
}
