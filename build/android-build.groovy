// Android steps of the Maven build (run by gmavenplus in generate-sources):
// 1. copies src/main/java to target/built-src, leaving out the pom's out.of.build paths;
// 2. unpacks each AAR, puts its classes.jar on the classpath and mends the aapt2-era forms in its res/;
// 3. runs aapt for R (com.misaren.weather), resources.ap_ and R.txt, then writes com.misaren.base.R
//    and each library's R with the app's ids;
// 4. writes Robolectric's com/android/tools/test_config.properties.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager

def base = project.basedir
def target = new File(project.build.directory)

// 1. Sources
def globs = project.properties['out.of.build'].trim().split(/\s+/)
def patterns = globs.collect { glob ->
    ~('^' + glob.replace('.', '\\.').replace('**', '\u0000').replace('*', '[^/]*').replace('\u0000', '.*') + '$')
}
def javaRoot = new File(base, 'src/main/java')
def builtSrc = new File(target, 'built-src')
builtSrc.deleteDir()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { file ->
    def rel = javaRoot.toPath().relativize(file.toPath()).toString().replace('\\', '/')
    if (!patterns.any { rel ==~ it }) {
        def copy = new File(builtSrc, rel)
        copy.parentFile.mkdirs()
        copy.bytes = file.bytes
        copy.setLastModified(file.lastModified())
    }
}
def gen = new File(target, 'generated-sources/r')
project.compileSourceRoots.clear()
[builtSrc, new File(base, 'stubs'), gen].each { project.addCompileSourceRoot(it.path) }

// 2. AARs
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def aarRoot = new File(target, 'aars')
def libraries = []
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { artifact ->
    def dir = new File(aarRoot, "${artifact.groupId}-${artifact.artifactId}")
    def done = new File(dir, '.unpacked')
    if (!done.exists() || done.text != artifact.version) {
        dir.deleteDir()
        def zip = new ZipFile(artifact.file)
        zip.entries().each { entry ->
            def out = new File(dir, entry.name)
            if (entry.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(entry).bytes
        }
        zip.close()
        mendResources(new File(dir, 'res'))
        done.text = artifact.version
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = jarHandler
    def manifest = new File(dir, 'AndroidManifest.xml').text
    libraries << [pkg: (manifest =~ /package="([^"]+)"/)[0][1], res: new File(dir, 'res'), symbols: new File(dir, 'R.txt')]
}

// aapt (v1) reads none of these forms that aapt2-era AARs hold.
def mendResources(File res) {
    if (!res.directory) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { file ->
        if (!file.name.endsWith('.xml')) return
        def text = file.getText('UTF-8')
        def mended = text
        if (file.parentFile.name.startsWith('values')) {
            mended = mended.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            mended = mended.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            mended = mended.replaceAll(/<attr [^>]*name="android:[^>]*>/) { String tag -> tag.replaceAll(/\s*format="[^"]*"/, '') }
            mended = mended.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { String block ->
                def seen = [] as Set
                block.replaceAll(/\s*<attr [^>]*?name="([^"]+)"[^>]*?\/>/) { all, name -> seen.add(name) ? all : '' }
            }
        } else if (file.parentFile.name.startsWith('layout')) {
            mended = mended.replace('"@id/', '"@+id/')
        }
        if (mended != text) file.setText(mended, 'UTF-8')
    }
}

// 3. aapt and the R classes
gen.deleteDir()
gen.mkdirs()
def resourceApk = new File(target, 'resources.ap_')
def command = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-I', project.properties['framework.res'],
               '-S', new File(base, 'src/main/res').path]
libraries.findAll { it.res.directory }.each { command += ['-S', it.res.path] }
def assets = new File(base, 'src/main/assets')
if (assets.directory) command += ['-A', assets.path]
command += ['-J', gen.path, '--output-text-symbols', target.path, '-F', resourceApk.path]
def process = command.execute()
def errors = new StringBuffer()
process.consumeProcessOutput(System.out, errors)
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n" + errors)
}

def appR = new File(gen, 'com/misaren/weather/R.java')
def baseR = new File(gen, 'com/misaren/base/R.java')
baseR.parentFile.mkdirs()
baseR.text = appR.text.replaceFirst(/package com\.misaren\.weather;/, 'package com.misaren.base;')

def ids = [:]
new File(target, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) ids["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
libraries.findAll { it.symbols.file && it.pkg != 'com.misaren.weather' }.groupBy { it.pkg }.each { pkg, libs ->
    def byType = new TreeMap()
    libs.each { lib ->
        lib.symbols.eachLine { line ->
            def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
            if (m && ids["${m[0][1]} ${m[0][2]}"]) byType.get(m[0][1], new TreeSet()) << m[0][2]
        }
    }
    def java = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, names ->
        java << "    public static final class ${type} {\n"
        names.each { name ->
            def (kind, value) = ids["${type} ${name}"]
            java << "        public static final ${kind} ${name} = ${value};\n"
        }
        java << "    }\n"
    }
    java << "}\n"
    def file = new File(gen, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = java.toString()
}

// 4. Robolectric's test config
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = new File(base, 'src/main/AndroidManifest.xml').path
props['android_resource_apk'] = resourceApk.path
props['android_custom_package'] = 'com.misaren.weather'
config.withWriter { props.store(it, null) }
