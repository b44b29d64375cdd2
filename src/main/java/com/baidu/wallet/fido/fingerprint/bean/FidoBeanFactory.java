/*
 * One shared factory maps the fingerprint bean ids to new request beans. Those beans have
 * package-private constructors, so code outside this package gets them through getBean. Each bean
 * returns its own id from getBeanId, which ties it back to its entry here.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanFactory;

public final class FidoBeanFactory implements IBeanFactory {
    //Fingerprint Beans
    public static final int BEAN_ID_FINGERPRINT_CHANLLENGE = 0x300;
    public static final int BEAN_ID_FINGERPRINT_REGISTER = 0x301;
    public static final int BEAN_ID_FINGERPRINT_UNREGISTER = 0x302;
    public static final int BEAN_ID_FINGERPRINT_STATUS = 0x303;

    private FidoBeanFactory() {
    }

    private static class FidoBeanFactoryHolder{
        private static FidoBeanFactory instance = new FidoBeanFactory();
    }

    public static FidoBeanFactory getInstance(){
        return FidoBeanFactoryHolder.instance;
    }

    /**
     * beanName is ignored and only beanId selects the type; every call builds a new instance.
     */
    public final BaseBean getBean(Context context, int beanId, String beanName) {
        BaseBean bean = null;
        switch (beanId) {
            //fingerprint
            case BEAN_ID_FINGERPRINT_CHANLLENGE:
                bean = new ChallengeBean(context);
                break;
            case BEAN_ID_FINGERPRINT_REGISTER:
                bean = new RegisterBean(context);
                break;
            case BEAN_ID_FINGERPRINT_UNREGISTER:
                bean = new UnregisterBean(context);
                break;
            case BEAN_ID_FINGERPRINT_STATUS:
                bean = new StatusBean(context);
                break;
            // An unknown id returns null, so callers that cast or use the result must pass one of
            // the four ids above.
            default:
                break;
        }
        return bean;
    }



}
