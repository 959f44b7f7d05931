// Stand-in for an R8-merged library holder under a made-up name: a kind, a flag and the service it
// caches; no file shows what service kind 13 makes.
package service;

public final class ServiceAdapter {
    public final int kind;
    public final boolean flag;
    public Object cache;

    public ServiceAdapter(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public Object createService() {
        throw new UnsupportedOperationException("ServiceAdapter.createService is not in this build");
    }
}
