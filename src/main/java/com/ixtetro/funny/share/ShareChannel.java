/*
 * Common set of share actions that every class built by ShareFactory implements: one method per
 * target, plus four link types numbered 0, 1, 4 and 8.
 */
package com.ixtetro.funny.share;

public interface ShareChannel {
    public abstract void shareInstagram();

    public abstract void shareInternal();

    public abstract void shareLinkType0();

    public abstract void shareLinkType1();

    public abstract void shareLinkType4();

    public abstract void shareLinkType8();

    public abstract void shareOther();

    public abstract void shareWhatsApp();
}
