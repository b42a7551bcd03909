// Library-internal part of app.ads.bridge.ActionReceiver (its type 0, a Google Mobile Ads start-up
// receiver merged into this class), moved out verbatim: zzcas.zzi() and d0_2.w(context) are internals
// of a newer play-services-ads than the served 19.0.1 and of kotlinx, with no public counterpart.
// Nothing in the app or the manifest creates a type-0 receiver; the built class returns at once there.
//
// import com.google.android.gms.internal.ads.zzcas;
//
//            case 0: {
                zzcas.zzi();
                kotlinx.coroutines.d0_2.w(context);
//                return;
//            }
