/*
 * Stand-in for a MongoDB server, which Debian doesn't serve: mongo-java-server with its memory
 * backend, on a port of this machine (27017 by default).
 */
package io.calteza.daysman.stub.mongo;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {
    public static void main(String[] args) throws InterruptedException {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        System.out.println("MongoDB stand-in at " + server.getLocalAddress());
        Thread.currentThread().join();
    }
}
