/*
 * Answers incoming binder calls for the client API. For each call it decodes the arguments from
 * the data parcel in the exact order the caller wrote them, produces the requested object, and
 * writes that interface into the reply. Most codes delegate to methods on this object cast to
 * ClientApi, so a subclass must be a ClientApi for those codes to run. Codes 6 and 16 build their
 * result through the component graph from AdComponents.create, and code 11 builds a ViewMapHolder
 * directly. Every handled code writes a no-exception header before the interface, which may be
 * null, and returns true.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.HashMap;

import component.AdComponents;
import component.AdapterCreator;
import component.AdapterCreatorStub;
import app.component.AppGraph;
import component.BinderStub;
import component.ContextService;
import component.H5AdsBuilder;
import component.H5AdsComponent;
import component.H5AdsEventListener;
import component.H5AdsEventListenerProxy;
import component.H5AdsManager;
import component.ParcelUtils;
import component.ServiceBuilder;
import component.ViewMapHolder;
import inject.Requirements;
import wrapper.IWrapper;
import wrapper.Wrapper;

public abstract class ClientApiStub extends BinderStub implements ClientApi2 {

    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Stays null unless code 16 receives a non-null listener binder.
        H5AdsEventListener listener = null;
        IInterface result;
        // Parcels are read by position, so each case must read exactly the values the caller
        // wrote, in the same order.
        switch (code) {
            case 1: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The size is rebuilt with AdSizeParcel.CREATOR from the stream between the
                // wrapper binder and the name string.
                AdSizeParcel adSize = (AdSizeParcel) ParcelUtils.createParcelable(parcel, AdSizeParcel.CREATOR);
                String name = parcel.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // The decoded arguments go to C0 in the order read; the returned interface is
                // written after the switch.
                result = ((ClientApi) this).C0(wrapper, adSize, name, adapterCreator, readInt);
                break;
            }
            case 2: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) ParcelUtils.createParcelable(parcel, AdSizeParcel.CREATOR);
                String name = parcel.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Same argument layout as code 1, handed to V3.
                result = ((ClientApi) this).V3(wrapper, adSize, name, adapterCreator, readInt);
                break;
            }
            case 3: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                String name = parcel.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // No ad size for this code: wrapper, name, adapter creator and version.
                result = ((ClientApi) this).w0(wrapper, name, adapterCreator, readInt);
                break;
            }
            case 4:
            case 7: {
                // These codes answer with no object
                IWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The wrapper binder is read only to move past it; its value is not used.
                ParcelUtils.checkFullyRead(parcel);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            }
            case 5: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The second wrapper is read through a helper that is given the parcel twice, and
                // this case makes no separate checkFullyRead call.
                IWrapper otherWrapper = androidx.activity.n_2.m(parcel, parcel);
                result = ((ClientApi) this).T3(wrapper, otherWrapper);
                break;
            }
            case 6: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // The wrapper must hold a Context, or this cast throws ClassCastException.
                Context context = (Context) Wrapper.unwrap(wrapper);
                // A component graph is created for this context, adapter creator and version, and
                // a new service builder is taken from it.
                ServiceBuilder builder = AdComponents.create(context, adapterCreator, readInt).newServiceBuilder();
                // null check
                context.getClass();
                builder.context = context;
                // The service comes from the built component's provider and is cast to
                // ContextService before being written to the reply.
                result = (ContextService) builder.build().serviceProvider.get();
                break;
            }
            case 8: {
                IWrapper wrapper = androidx.activity.n_2.m(parcel, parcel);
                // Code 8 carries a single wrapper, read by the same helper that reads the last
                // wrapper of codes 5 and 11.
                result = ((ClientApi) this).i0(wrapper);
                break;
            }
            case 9: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Only a wrapper and a version are sent for this code.
                result = ((ClientApi) this).r0(wrapper, readInt);
                break;
            }
            case 10: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) ParcelUtils.createParcelable(parcel, AdSizeParcel.CREATOR);
                String name = parcel.readString();
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Like code 1 but with no adapter creator between the name and the version.
                result = ((ClientApi) this).e3(wrapper, adSize, name, readInt);
                break;
            }
            case 11: {
                // Three wrappers arrive in order, the view and then two maps; their order decides
                // which map lands in which ViewMapHolder slot.
                IWrapper viewWrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                IWrapper firstMapWrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                IWrapper secondMapWrapper = androidx.activity.n_2.m(parcel, parcel);
                // Each unwrapped object is cast to View or HashMap, so a wrapper holding any other
                // type throws ClassCastException here.
                View view = (View) Wrapper.unwrap(viewWrapper);
                HashMap firstMap = (HashMap) Wrapper.unwrap(firstMapWrapper);
                HashMap secondMap = (HashMap) Wrapper.unwrap(secondMapWrapper);
                // No factory method is called for this code; the holder is built directly and
                // written to the reply, which returns before the shared tail.
                ViewMapHolder viewMapHolder = new ViewMapHolder(view, firstMap, secondMap);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewMapHolder);
                return true;
            }
            case 12: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                String name = parcel.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Same layout as code 3, handed to Q2.
                result = ((ClientApi) this).Q2(wrapper, name, adapterCreator, readInt);
                break;
            }
            case 13: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) ParcelUtils.createParcelable(parcel, AdSizeParcel.CREATOR);
                String name = parcel.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Same layout as codes 1 and 2, handed to i1.
                result = ((ClientApi) this).i1(wrapper, adSize, name, adapterCreator, readInt);
                break;
            }
            case 14: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                // Codes 14 and 15 share the layout of wrapper, adapter creator and version, going
                // to F1 and q3.
                result = ((ClientApi) this).F1(wrapper, adapterCreator, readInt);
                break;
            }
            case 15: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                result = ((ClientApi) this).q3(wrapper, adapterCreator, readInt);
                break;
            }
            case 16: {
                IWrapper wrapper = IWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder leaves listener null. Otherwise queryLocalInterface returns the
                // object itself when it lives in this process, and a foreign binder is wrapped in
                // a proxy that forwards calls to it.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (queryLocalInterface instanceof H5AdsEventListener) {
                        listener = (H5AdsEventListener) queryLocalInterface;
                    } else {
                        listener = new H5AdsEventListenerProxy(readStrongBinder);
                    }
                }
                ParcelUtils.checkFullyRead(parcel);
                Context context = (Context) Wrapper.unwrap(wrapper);
                // The builder is made on the graph's root, not on the graph that create returned.
                AppGraph appGraph = AdComponents.create(context, adapterCreator, readInt);
                AppGraph root = appGraph.root;
                H5AdsBuilder builder = new H5AdsBuilder(root);
                // null checks
                context.getClass();
                builder.context = context;
                listener.getClass();
                builder.listener = listener;
                Requirements.checkProvided(Context.class, (Context) builder.context);
                Requirements.checkProvided(H5AdsEventListener.class, (H5AdsEventListener) builder.listener);
                // Each call builds a new H5AdsComponent from the root, context and listener, and
                // its manager provider supplies the result.
                result = (H5AdsManager) new H5AdsComponent(root, (Context) builder.context, (H5AdsEventListener) builder.listener).managerProvider.get();
                break;
            }
            default:
                // An unknown code returns false without touching the reply, so this stub leaves it
                // unhandled.
                return false;
        }
        // Shared tail for every case that breaks out of the switch: the no-exception header must
        // come before the interface to match the caller's read order.
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, result);
        return true;
    }
}
