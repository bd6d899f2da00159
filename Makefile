JDK = $(dir $(realpath $(shell which javac)))..
RUN = java -Djava.library.path=target -cp target/classes

all:
	javac -d target/classes src/main/java/obvilia/*.java stubs/*/*.java
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o target/libgojni.so stubs/gojni.c

test: all
	javac -cp target/classes -d target/test src/test/java/obvilia/*.java
	$(RUN):target/test obvilia.SessionTest

example: all
	$(RUN) example/Main.java
