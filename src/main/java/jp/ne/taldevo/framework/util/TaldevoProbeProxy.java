/*
 * Wraps an FCD probe so callers can call start, stop and destroy repeatedly. A probe is created
 * and started only when useFCD is true. The first start builds it with the stored context, turns
 * off automatic upload of probe data, initializes it and then starts it. started becomes true only
 * when probe.start() succeeds. stop clears started and stops any probe, while destroy releases the
 * probe and context so that a later start builds a new one.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;

import jp.ne.taldevo.drivelocator.fcd.probelib.Probe;
import jp.ne.taldevo.drivelocator.fcd.probelib.ProbeLibConfig;

 /**
 * FCDプローブのインスタンス、操作をラップするクラス。
 *   FCDがONの時だけプローブを動かし、OFFの時は何もしないため、何度呼び出しても問題ない。
 *
 */
public class TaldevoProbeProxy {

    /**
     * start に成功した時 true
     * stop / destroy を呼んだ時 false
     */
    private boolean started = false;

    /**
     * FCDの起動有無指示
     */
    private boolean useFCD = false;
    private Probe probe = null;
    /**
     * Must be set through a constructor, setCtx or start(Context) before the first start or
     * getProbe, because the probe is built from it.
     */
    private Context ctx;

    public TaldevoProbeProxy() {
        super();
    }

    public TaldevoProbeProxy(Context context) {
        this();
        this.ctx = context;
    }

    public TaldevoProbeProxy(boolean useFCD) {
        this();
        this.useFCD = useFCD;
    }

    public TaldevoProbeProxy(Context context, boolean useFCD) {
        this(context);
        this.useFCD = useFCD;
    }

    public void start() {
        if (useFCD) {
            // A repeated start while started only logs and returns.
            if (started) {
                LogO.t(this, "FCDは既にスタートしている");
                return;
            }
            // A stopped probe is reused without setup; only destroy makes start build and
            // configure a new one.
            if (probe == null) {
                probe = new Probe(this.ctx);
                ProbeLibConfig config = new ProbeLibConfig();
                config.setEnableProbeDataAutoUpload(false);
                probe.setConfig(config);
                probe.initialize();
            }
            // If start fails, started stays false, so the next call tries again.
            if (probe.start()) {
                started = true;
                LogO.t(this, "FCDスタート");
            }
        }
    }

    /**
     * contextを設定してFCDをスタート
     * @param ctx
     */
    public void start(Context ctx) {
        this.ctx = ctx;
        start();
    }

    public void stop() {
        // Cleared even when there is no probe or its stop fails.
        this.started = false;
        if (this.probe != null) {
            if (this.probe.stop()) {
                LogO.t(this, "FCDストップ");
            }
        }
    }

    public void destroy() {
        if (this.probe != null) {
            this.probe.destroy();
            this.probe = null;
            this.ctx = null;
            this.started = false;
            LogO.t(this, "FCDデストロイ");
        }
    }

    /**
     * 破棄されていないプローブをdestroyする
     */
    @Override
    protected void finalize() throws Throwable {
        // destroy does nothing when the probe is already null, so running it again after an
        // explicit destroy has no effect.
        this.destroy();
        super.finalize();
    }

    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public boolean isUseFCD() {
        return useFCD;
    }

    public void setUseFCD(boolean useFCD) {
        this.useFCD = useFCD;
    }

    public boolean isStarted() {
        return started;
    }

    public Probe getProbe() {
        if (this.probe == null) {
            // A probe created here gets no config and no initialize call, and start does not
            // configure a probe that already exists.
            this.probe = new Probe(this.ctx);
        }
        return probe;
    }

}
