import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;

/**
 * ArouterRegister.java LIB_CLASSES APP_CLASSES : what ARouter's arouter-register Gradle plugin does at build
 * time, for Maven. The generated route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
 * $$Providers$$*, $$Interceptors$$*) found in both class folders are registered from
 * LogisticsCenter.loadRouterMap(), so ARouter.init needs no dex scan (which finds nothing off a device).
 * The patched LogisticsCenter is written to APP_CLASSES, ahead of the library's on the class path.
 */
public class ArouterRegister {
    static final String ROUTES = "com/alibaba/android/arouter/routes";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws IOException {
        List<String> tables = new ArrayList<>();
        for (String dir : args) {
            Path routes = Paths.get(dir, ROUTES);
            if (!Files.isDirectory(routes)) continue;
            try (var s = Files.list(routes)) {
                s.map(p -> p.getFileName().toString())
                 .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
                 .forEach(n -> tables.add((ROUTES + "/" + n.replace(".class", "")).replace('/', '.')));
            }
        }
        Collections.sort(tables);
        ClassReader cr = new ClassReader(Files.readAllBytes(Paths.get(args[0], CENTER + ".class")));
        ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_MAXS);
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String t : tables) {
                                super.visitLdcInsn(t);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Path out = Paths.get(args[1], CENTER + ".class");
        Files.createDirectories(out.getParent());
        Files.write(out, cw.toByteArray());
        System.out.println("arouter-register: " + tables.size() + " route tables " + tables);
    }
}
